/*
 * Runs a single-image photo editor as an activity. onCreate reads three things from the launching
 * intent: an image URI, an optional resolution cap and a list of tool names. It decodes the image,
 * scaled to that cap, into pic_result and builds one button per recognised tool. Tapping a tool
 * hides the button bar and shows that tool's option strip. Previews come from GPUImage filters,
 * the crop view, or working bitmaps for border and orientation, and are drawn into pic_imageview
 * while pic_result stays the committed image. The apply bar copies the preview into pic_result,
 * the done bar saves pic_result and returns its URI, and back either cancels the open tool or asks
 * before leaving.
 */
package com.belrolor.imageremaker;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;
import com.bramerel.sharekit.SaveBitmapInStorage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Listens to its own clicks, seek bar and animation events; onClick tells the tool buttons apart
 * by view ids 1 to 8 and the two bars by their layout resource ids.
 */
public class ImageRemake extends Activity implements OnClickListener,
		OnSeekBarChangeListener, AnimationListener

{
	/**
	 * The committed image: every tool previews from it, apply replaces it, and onDestroy recycles
	 * it.
	 */
	Bitmap pic_result = null;
	/**
	 * Source URI from the intent; reset decodes it again, and it is kept across saved instance
	 * state.
	 */
	Uri imageuri = null;
	Animation animshowbtnup, animshowbtndown, animhidebtn, anim_bottom_show,
			anim_btnapply, animsgallerybtn;
	Context context;
	ImageView pic_imageview;
	/**
	 * onClick, onKeyDown and checkcropIV decide what to do from which of these strips is VISIBLE,
	 * so a tool's open state is its strip's visibility.
	 */
	LinearLayout pic_btn_gallery, effect_gallery, crop_gallery,
			overlay_gallery, pic_donelayout, vintage_gallery, frame_gallery,
			pic_apply_layout,border_gallery,orientation_gallery;
	LinearLayout seek_layout;
	RelativeLayout gallery_layout;
	CropImageView pic_cropImageView;
	public GPUImageFilter mFilter;
	public GPUImage mGPUImage;
	public float orientation;
	/**
	 * MaxResolution caps the decoded size: 550 to 1000 px from the screen width, unless the
	 * intent's picresolution extra replaces it.
	 */
	int MaxResolution, currentapiVersion, screenheight, screenwidth;
	TextView txt_editor;
	SeekBar seek;
	String[] tool_array = null;
	public Uri sendimageUri = null;
	/**
	 * EXIF rotation in degrees, read by DecodeFromGallery before decoding.
	 */
	Float Orientation;
	/**
	 * Resource id of the overlay, vintage or frame image last picked, or -1 for none; a tap on the
	 * image already picked returns early by comparing with it. It is static, so its value outlives
	 * one instance of the activity.
	 */
	public static int overlayid = -1;
	String Imagepath = null;
	/**
	 * bool_showexit_dialog is true while the button bar is shown, so back asks before leaving;
	 * effapplied records whether the open tool has a preview that apply should commit.
	 */
	Boolean bool_showexit_dialog = true,effapplied=false;
	/**
	 * Rebuilt by switchFilterTo for each new filter; the seek bar drives it while the effects
	 * strip is open.
	 */
	private GPUImageFilterTools.FilterAdjuster mFilterAdjuster;
	/**
	 * Effect thumbnails, one per effect button; setIcon_Effects reads them by index and onDestroy
	 * recycles them.
	 */
	public ArrayList<Bitmap> effects_images_small = new ArrayList<Bitmap>(25);
	/**
	 * Working copies for the border and orientation tools; apply copies them into pic_result,
	 * while back and onDestroy recycle them.
	 */
	Bitmap border_bitmap=null,orientation_bitmap=null;
	/**
	 * Border width in pixels and colour; the seek bar maps progress p to width p+2, so the default
	 * 8 shows as progress 6.
	 */
	int borderwidth=8,bordercolor=Color.parseColor("#ffffff");
	/**
	 * Path of the last JPEG written by saveBitmap.
	 */
	String sendimagepath;
	/**
	 * Target size computed by getAspectRatio and read by getResizedOriginalBitmap.
	 */
	int imagewidth,imageheight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picremake_main);
		/**Keep the activity context**/
		context = this;
		
		/**Check support of GPUIMAGE**/
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
		// reqGlEsVersion packs the major version in the upper 16 bits, so a value below 0x20000
		// means no OpenGL ES 2.0, which GPUImage renders with. finish() does not return from
		// onCreate, so the setup below still runs.
		if (configurationInfo.reqGlEsVersion < 0x20000) {
			Toast.makeText(getApplicationContext(),"Editor is not supported in this device.",
					Toast.LENGTH_LONG).show();
			finish();
		}
		/**Obtain screen resolutions**/
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenheight = displaymetrics.heightPixels;
		screenwidth = displaymetrics.widthPixels;
		// Clamps the cap to 550..1000: a 480 px wide screen gives 550, 1440 gives 1000, and 720
		// keeps 720.
		if (screenwidth<550) 
		{
			MaxResolution=550;
		}
		else if (screenwidth>1000)
		{
			MaxResolution=1000;
		}
		else 
		{
			MaxResolution=screenwidth;
		}
	
		// Only the tool buttons and the done bar start visible; every option strip, the crop view
		// and the seek bar start GONE.
		pic_btn_gallery = (LinearLayout) findViewById(R.id.btn_gallery);
		pic_btn_gallery.setVisibility(View.VISIBLE);
		pic_donelayout = (LinearLayout) findViewById(R.id.pic_done_layout);
		pic_apply_layout = (LinearLayout) findViewById(R.id.pic_apply_layout);
		gallery_layout = (RelativeLayout) findViewById(R.id.gallery_layout);
		gallery_layout.setVisibility(View.GONE);
		pic_donelayout.setVisibility(View.VISIBLE);
		pic_apply_layout.setVisibility(View.GONE);
		effect_gallery = (LinearLayout) findViewById(R.id.effect_gallery);
		overlay_gallery = (LinearLayout) findViewById(R.id.overlay_gallery);
		vintage_gallery = (LinearLayout) findViewById(R.id.vintage_gallery);
		frame_gallery = (LinearLayout) findViewById(R.id.frame_gallery);
		crop_gallery = (LinearLayout) findViewById(R.id.crop_gallery);
		border_gallery = (LinearLayout) findViewById(R.id.border_gallery);
		pic_cropImageView = (CropImageView) findViewById(R.id.pic_CropImageView);
		orientation_gallery = (LinearLayout) findViewById(R.id.orientation_gallery);
		orientation_gallery.setVisibility(View.GONE);
		pic_cropImageView.setGuidelines(1);	
		// The crop view starts empty and only receives pic_result when the crop tool opens.
		pic_cropImageView.setImageResource(0);
		pic_cropImageView.setVisibility(View.GONE);
		frame_gallery.setVisibility(View.GONE);
		vintage_gallery.setVisibility(View.GONE);
		overlay_gallery.setVisibility(View.GONE);
		effect_gallery.setVisibility(View.GONE);
		border_gallery.setVisibility(View.GONE);
		crop_gallery.setVisibility(View.GONE);
		seek = (SeekBar) findViewById(R.id.pic_seekbar);
		// The seek bar is shared by effects and border; onProgressChanged and onStopTrackingTouch
		// tell them apart by which strip is visible.
		seek.setOnSeekBarChangeListener(this);
		txt_editor = (TextView) findViewById(R.id.pic_txteditor);
		txt_editor.setText("EDITOR");
		seek_layout=(LinearLayout)findViewById(R.id.seekbarlayout);
		seek_layout.setVisibility(View.GONE);
		pic_imageview = (ImageView) findViewById(R.id.iv_imagemaker);
		// Both bars report to onClick, which tells them apart by their layout resource ids.
		pic_donelayout.setOnClickListener(this);
		pic_apply_layout.setOnClickListener(this);
		// One GPUImage instance holds the current image and filter for every preview in the
		// activity.
		mGPUImage = new GPUImage(this);
		// get current api version of device
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// Any failure reading the intent is swallowed, which can leave imageuri null and
		// tool_array unset; a null URI then only produces a toast.
		try {
			/** retrieve the image uri and options from the intent**/
			Intent data = getIntent();
			imageuri = data.getData();
			// A picresolution extra from the caller overrides the screen-based cap.
			MaxResolution = data.getIntExtra("picresolution", MaxResolution);
			tool_array = data.getStringArrayExtra("tool_title");
		}catch (Exception e) {
		}

		// Mode 1 loads the image and also builds the tool buttons.
		if (imageuri != null)
		{
			GetImage(imageuri,1);
		} else
		{
			Toast.makeText(context, "Please select a valid image.", Toast.LENGTH_SHORT).show();
		}

		// The listeners for these shared animations are attached later, on every call to
		// Animationview and AnimationviewTop.
		animhidebtn = AnimationUtils.loadAnimation(this,
				R.anim.hide_button_anims);
		animsgallerybtn = AnimationUtils.loadAnimation(this,
				R.anim.rightleft_gallery_anims);
		animshowbtnup = AnimationUtils.loadAnimation(this,
				R.anim.show_button_anims_up);
		anim_btnapply = AnimationUtils.loadAnimation(this,
				R.anim.show_button_anims_up);
		animshowbtndown = AnimationUtils.loadAnimation(this,
				R.anim.show_button_anims_down);
		anim_bottom_show = AnimationUtils.loadAnimation(this,
				R.anim.hide_button_anims_up);
	}
	


	/**
	 * Decodes the image sampled and scaled down to MaxResolution, as the other decoders do. Mode 1
	 * also shows the tool bar and builds the tool buttons; any other value, as used by reset, only
	 * reloads the image. A failed decode closes the activity.
	 */
	public void GetImage(Uri imaegeuri, int uri) 
	{

		BitmapFactory.Options bmOptions = new BitmapFactory.Options();  
		try
		{
			ParcelFileDescriptor parcelFileDescriptor = getContentResolver()
				     .openFileDescriptor(imaegeuri, "r");
			FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
			// The size first, so that a large photo is decoded sampled down towards MaxResolution.
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bmOptions);
			bmOptions.inJustDecodeBounds = false;
			// inSampleSize is the integer ratio of the longer side to the cap, at least 1. A
			// 4000x3000 photo with cap 1000 decodes at 1/4, so 1000x750. BitmapFactory rounds
			// values that are not powers of two down, so a ratio of 3 decodes at 1/2.
			bmOptions.inSampleSize = Math.max(1, Math.max(bmOptions.outWidth, bmOptions.outHeight) / MaxResolution);
			pic_result = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bmOptions);
			parcelFileDescriptor.close();
		} catch (IOException e2)
		{	
			e2.printStackTrace();
		}
		
		if (pic_result!=null)
		{
			// Sampling only reaches the cap to within a power of two, so the decoded bitmap is
			// scaled down to fit.
			pic_result=getresizedBitmap(pic_result, MaxResolution);
			pic_imageview.setImageBitmap(pic_result);
			// GPUImage gets the same bitmap, so filter previews start from the committed image.
			mGPUImage.setImage(pic_result);
			if (uri==1) 
			{
				gallery_layout.setVisibility(View.VISIBLE);
				stringMatching();
				
			}
			
		} else 
		{
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(getApplicationContext(), "Image path not found. else", 0).show();
			finish();
		
		}
	}

	/**
	 * Case-insensitive extension test in the default locale; it returns true for names ending in
	 * jpg, jpeg, png, bmp or gif, and a null name throws.
	 */
	public boolean isaccept(String STRING) 
	{
		if (STRING.toLowerCase(Locale.getDefault()).endsWith(".jpg") || STRING.toLowerCase(Locale.getDefault()).endsWith(".png") || STRING.toLowerCase(Locale.getDefault()).endsWith(".bmp") 
				|| STRING.toLowerCase(Locale.getDefault()).endsWith(".jpeg") || STRING.toLowerCase(Locale.getDefault()).endsWith(".gif"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Decodes the URI at full size, then after an OutOfMemoryError retries at 1/2, then at 1/4. It
	 * returns null when the stream cannot be opened, when decoding throws, or when all three
	 * attempts run out of memory.
	 */
	public Bitmap decodeSampledBitmapFromResource(Uri filepath) 
	{
		Bitmap bitmap = null;
		InputStream stream;
		int sampleSize = 1;
		try
		{
			stream = getContentResolver().openInputStream(filepath);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeStream(stream, null, options);
		} catch (FileNotFoundException e1)
		{
			e1.printStackTrace();

		} catch (Exception e2)
		{

		} catch (OutOfMemoryError e3)
		{
			// Out of memory: retry with a larger sample size
			try 
			{
				stream = getContentResolver().openInputStream(filepath);
				sampleSize = 2;
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				bitmap = BitmapFactory.decodeStream(stream, null, options);
			} catch (FileNotFoundException e1) 
			{
				e1.printStackTrace();
			} catch (Exception e2) 
			{

			} catch (OutOfMemoryError e4) 
			{

				try
				{
					stream = getContentResolver().openInputStream(filepath);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// sampleSize is 2 by this point, so this third attempt decodes at 1/4.
					options.inSampleSize = sampleSize * 2;
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					bitmap = BitmapFactory
							.decodeStream(stream, null, options);
				} catch (Exception e) 
				{

				} catch (OutOfMemoryError e6) 
				{

				}
			}
		}
		return bitmap;
	}

	/**
	 * Decodes the URI at full size with no sampling or scaling, shows it and builds the tool
	 * buttons. A null path only shows the toast, and a failed decode closes the activity.
	 */
	public void imageChosen1(Uri path) 
	{	
		Toast.makeText(getApplicationContext(), "uri" + path, Toast.LENGTH_SHORT).show();
		/*-------------------get image using uri--------------------------*/
		if (path != null) 
		{
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			try 
			{
				ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(path, "r");
				FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
				pic_result = BitmapFactory.decodeFileDescriptor(fileDescriptor, null,bmOptions);
				parcelFileDescriptor.close();
			} catch (IOException e2) 
			{
				e2.printStackTrace();
			}

			if (pic_result != null)
			{
				pic_imageview.setImageBitmap(pic_result);
				mGPUImage.setImage(pic_result);
				gallery_layout.setVisibility(View.VISIBLE);
				
				stringMatching();

			} else 
			{
				Toast.makeText(getApplicationContext(),
						"Image path not found.", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}

	/**
	 * Maps a content URI to the file path in its media DATA column; when the query returns no
	 * cursor, the URI's own path is used instead.
	 */
	private String getRealPathFromURI(Uri contentUri) 
	{
		Cursor cursor = getContentResolver().query(contentUri, null, null, null,null);
		String res;
		if (cursor == null) 
		{
			res = contentUri.getPath();
		} else 
		{
			cursor.moveToFirst();
			int idx = cursor.getColumnIndex(Images.ImageColumns.DATA);
			res = cursor.getString(idx);
			cursor.close();
		}
		return res;
	}
	/**
	 * Decodes a URI off the main thread behind a cancelable progress dialog, then shows the image
	 * and, when constructed with id 1, builds the tool buttons.
	 */
	private class DownloadfromGoogle  extends AsyncTask<Void,Void,Bitmap>
	{
		Uri uri;
		Bitmap bitmap=null;
		ProgressDialog dialog;
		int currentid;
		public DownloadfromGoogle(Uri uri, int uriid)
		{
			this.uri=uri;
			this.currentid=uriid;
		}
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog=new ProgressDialog(ImageRemake.this);
			dialog.setTitle("Downloading file");
			dialog.setMessage("please wait.");
			dialog.setCancelable(true);
			dialog.show();
		}
	
		/**
		 * Both branches return pic_result; a null decode leaves it as it was, so onPostExecute
		 * fails only when no image was loaded before.
		 */
		@Override
		protected Bitmap doInBackground(Void... params)
		{
			/**Decode the image from the uri**/
			bitmap=getimageFromGoogle(uri);
			if (bitmap!=null)
			{
				/**Scale the image down to MaxResolution**/
				pic_result=getresizedBitmap(bitmap, MaxResolution);
			}
			else
			{
				return pic_result;
			}
			return pic_result;
		}
		@Override
		protected void onPostExecute(Bitmap result)
		{
			super.onPostExecute(result);
			dialog.dismiss();
			// The result argument and pic_result are the same bitmap here.
			if (pic_result!=null)
			{
				pic_imageview.setImageBitmap(pic_result);
				mGPUImage.setImage(pic_result);
				if (currentid==1) 
				{
					gallery_layout.setVisibility(View.VISIBLE);
					stringMatching();
					
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Problem while downloading image.Please try again.", 0).show();
				finish();
			}
			bitmap=null;
		}
	}
	/**
	 * Decodes a file path off the main thread: it reads the EXIF rotation, computes the target
	 * size, then decodes, scales and rotates in getResizedOriginalBitmap. Any exception or
	 * OutOfMemoryError yields null, which closes the activity.
	 */
	private class DecodeFromGallery  extends AsyncTask<Void,Void,Bitmap>
	{	
		String imagepath;
		int currentindex;
		ProgressDialog dialog1;
		public DecodeFromGallery(String imagepath, int currentindex)
		{
			this.imagepath=imagepath;
			this.currentindex=currentindex;
		}
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			dialog1=new ProgressDialog(ImageRemake.this);
			dialog1.setTitle("Decoding image. ");
			dialog1.setMessage("please wait.");
			dialog1.setCancelable(true);
			dialog1.show();
		}

		@Override
		protected Bitmap doInBackground(Void... arg0)
		{
			Bitmap bitmap=null;
			try
			{
				// The order matters: getAspectRatio sets imagewidth and imageheight, which
				// getResizedOriginalBitmap reads.
				Orientation=getImageOrientation(imagepath);
				getAspectRatio(imagepath, MaxResolution);
				pic_result=getResizedOriginalBitmap(imagepath, Orientation);
				return pic_result;
			}catch (Exception e)
			{
			}catch (OutOfMemoryError error)
			{
			}
			return bitmap;
		}
		@Override
		protected void onPostExecute(Bitmap result) 
		{
			super.onPostExecute(result);
			if (result!=null) 
			{
				pic_imageview.setImageBitmap(pic_result);
				mGPUImage.setImage(pic_result);
				if (currentindex==1) 
				{
					gallery_layout.setVisibility(View.VISIBLE);
					stringMatching();
					
				}
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Image path not found.", 0).show();
				finish();
			}
			// The dialog is dismissed after finish() as well, because finish does not end this
			// method.
			dialog1.dismiss();
		}
		
	}
	/** Create the tool buttons from the requested tool names **/
	private void stringMatching() 
	{
		for (String toolName : tool_array) 
		{
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_btn_layout, null);	
			ImageView btn_image = (ImageView) view.findViewById(R.id.btn_image);
			TextView btn_text = (TextView) view.findViewById(R.id.btn_txt);
			btn_image.setOnClickListener(this);
			btn_text.setOnClickListener(this);

			if ("CROP".equalsIgnoreCase(toolName)) 
			{
				btn_text.setText("Crop");
				btn_image.setImageResource(R.drawable.picmaker_crop);
				btn_image.setId(2);
				btn_text.setId(2);
				setIcon_Crop();
			}
			if ("ORIENTATION".equalsIgnoreCase(toolName))
			{
				btn_text.setText("Orientation");
				btn_image.setImageResource(R.drawable.picmaker_orientation);
				btn_image.setId(8);
				btn_text.setId(8);
				setIcon_orientation();
			}
			if ("EFFECTS".equalsIgnoreCase(toolName))
			{	
				// The sample drawable is recycled right after setIcon_Effects has run.
				Bitmap image_resource = BitmapFactory.decodeResource(getResources(), R.drawable.pic_eff_image);
				// mFilter is still null unless a filter was chosen earlier; effects_images_small
				// is handed over before setIcon_Effects adds one button per bitmap the list then
				// holds.
				EffectsThumbnail.createGalleryImageList(image_resource, mFilter,effects_images_small);
				btn_text.setText("Effect");
				btn_image.setImageResource(R.drawable.picmaker_fx);
				btn_image.setId(1);
				btn_text.setId(1);
				setIcon_Effects();
				if (image_resource!=null && !image_resource.isRecycled()) 
				{
					image_resource.recycle();
					System.gc();
				}
			}
			if ("VINTAGE".equalsIgnoreCase(toolName)) 
			{
				btn_text.setText("Vintage");
				btn_image.setImageResource(R.drawable.picmaker_vintage);
				btn_image.setId(3);
				btn_text.setId(3);
				setIcon_Vintage();
			}
			if ("FRAMES".equalsIgnoreCase(toolName)) 
			{
				btn_text.setText("Frame");
				btn_image.setImageResource(R.drawable.frame_re);
				btn_image.setId(4);
				btn_text.setId(4);
				setIcon_frame();
			}
			if ("OVERLAY".equalsIgnoreCase(toolName)) 
			{
				btn_text.setText("Overlay");
				btn_image.setImageResource(R.drawable.picmaker_overlay);
				btn_image.setId(5);
				btn_text.setId(5);
				setIcon_Overlay();
			}
			if ("BORDER".equalsIgnoreCase(toolName))
			{
				btn_text.setText("Border");
				btn_image.setImageResource(R.drawable.picmaker_border);
				btn_image.setId(7);
				btn_text.setId(7);
				setIcon_border();
			}
			if ("RESET".equalsIgnoreCase(toolName)) 
			{
				btn_text.setText("Reset");
				btn_image.setImageResource(R.drawable.picmaker_reset);
				btn_image.setId(6);
				btn_text.setId(6);
			}
		    pic_btn_gallery.addView(view);
		}
	}

	/*-------------------Obtain Intent from calling activity---------------------*/
	private void getIntentExtra() 
	{
		Intent intent = getIntent();
		tool_array = intent.getStringArrayExtra("tool_title");
	}

	/** Obtain the Orientation of the image **/
	private float getImageOrientation(String path)
	{
		float orientation=0;
		try 
		{
			ExifInterface exf = new ExifInterface(path);
			int exf_orientation = exf.getAttributeInt(ExifInterface.TAG_ORIENTATION,1);
			if (exf_orientation == 6) 
			{
				orientation = 90;
			} else if (exf_orientation == 3) 
			{
				orientation = 180;
			} else if (exf_orientation == 8)
			{
				orientation = 270;
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return orientation;
	}

	/**
	 * Decodes the file in two passes. The first pass reads the bounds, then the size is halved
	 * until one more halving would reach or pass below imagewidth. The decoded bitmap is scaled
	 * exactly to imagewidth by imageheight and rotated by the given degrees. Example: a 4000x3000
	 * file with target 1000x750 halves once to 2000x1500 (inSampleSize 2), then scales by 0.5 on
	 * each axis. It returns null when the file cannot be opened or its bounds are unknown.
	 */
	private Bitmap getResizedOriginalBitmap(String orinalimagepath, float orientation) 
	{
		Bitmap getOrigialBitmap = null;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (FileInputStream in = new FileInputStream(orinalimagepath)) {
			BitmapFactory.decodeStream(in,
					null, o);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			return null;
		} catch (Exception e)
		{
			return null;
		}
		// BitmapFactory leaves both sides at -1 when the bounds pass cannot read the image.
		if (o.outWidth <= 0 && o.outHeight <= 0) 
		{                 
			return null;
		}
		int inSampleSize = 1;
		int width = o.outWidth, height = o.outHeight;
		int REQUIRED_WIDTH = imagewidth, REQUIRED_HEIGHT = imageheight;
		while (true) 
		{
			if (width / 2 <= REQUIRED_WIDTH)
			{
				break;
			}
			width /= 2;
			height /= 2;
			inSampleSize *= 2;
		}
		float scalewidth = (float) REQUIRED_WIDTH / (float) width,scaleheight = (float) REQUIRED_HEIGHT / (float) height;
		o.inJustDecodeBounds = false;
		o.inDither = false;
		o.inSampleSize = inSampleSize;
		// With inScaled false, density scaling does not resize the decode; ARGB_8888 keeps 8 bits
		// per channel.
		o.inScaled = false;
		o.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap resizedBitmap = null;
		try (FileInputStream in = new FileInputStream(orinalimagepath))
		{
			resizedBitmap = BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e1)
		{
			e1.printStackTrace();
			return null;
		}

		Matrix matrix = new Matrix();
		matrix.postScale(scalewidth, scaleheight);
		matrix.postRotate(orientation);
		getOrigialBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0,resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix,true);
		// The caller gets a mutable ARGB_8888 copy of the rotated bitmap.
		return getOrigialBitmap.copy(Bitmap.Config.ARGB_8888,true);
	}

	/**
	 * Fits the image bounds inside a square of side MaxResolution, keeping the ratio, and stores
	 * the size in imagewidth and imageheight. An image smaller on both sides keeps its size. A
	 * 4000x3000 image with 1000 has ratio 1.333 and becomes 1000x750; a 3000x4000 one becomes
	 * 750x1000. The parameter shadows the field of the same name.
	 */
	private void getAspectRatio(String imagepath, float MaxResolution)
	{
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagepath, o);
		float actualwidth=o.outWidth,actualHeight=o.outHeight;
		float ImageRatio=actualwidth/actualHeight;
		if (actualwidth<MaxResolution && actualHeight<MaxResolution) 
		{
		imagewidth=(int)actualwidth;
		imageheight=(int)actualHeight;
		}
		else if (ImageRatio>1) 
		{
			imagewidth=(int)MaxResolution;
			imageheight=(int)(MaxResolution/ImageRatio);
		}
		else
		{
			imageheight=(int)MaxResolution;
			imagewidth=(int)(MaxResolution*ImageRatio);
		}
	}
	/*----------Rotate an image-----------*/
	public Bitmap rotateImage(Bitmap src, float degree) 
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap bmp = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true);
		return bmp;
	}

	/** Create the effects icons **/
	private void setIcon_Effects() 
	{
		
		String[] text_id={"Gray","Hue","Bright","Satiety","Contrast","Red","Green","Blue","Emboss","Sharpen",
				"Poster","Whiten","Expose","Shadow","Mono","Vignette","Tone","Sepia","Gamma","Invert","Pixel","3*3","Sobel","Group"};
		
		for (int i = 0; i < effects_images_small.size(); i++)
		{
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_effect_layout, null);
			final ImageView imageView = (ImageView) view.findViewById(R.id.image);
			TextView txt_view = (TextView) view.findViewById(R.id.txt_view);
			// The view id doubles as the effect number and is read back in the click listener.
			imageView.setId(i);
			imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			final Bitmap image=effects_images_small.get(i);
		    txt_view.setText(text_id[i]);
			imageView.setImageBitmap(image);
			effect_gallery.addView(view);
			
			imageView.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					effapplied=true;
					new EffectAsnyTask(imageView.getId()).execute();
					// Effects 0, 5, 6, 7, 14, 16, 19 and 23 hide the seek bar; every other effect
					// shows it.
					if (imageView.getId()==0 || imageView.getId()==14 || imageView.getId()==16 || imageView.getId()==19 || imageView.getId()==23 
							|| imageView.getId()==5 || imageView.getId()==6 || imageView.getId()==7) 
					{
					seek_layout.setVisibility(View.GONE);
					}
					else
					{
					seek.setVisibility(View.VISIBLE);
					seek_layout.setVisibility(View.VISIBLE);
					}
				}
			});
		}

	}

	// Background async task
	class LoadImageAsycTask extends AsyncTask<Void, Void, Void> 
	{
		ProgressDialog dialog;

		public LoadImageAsycTask() 
		{
		}

		@Override
		protected void onPreExecute() 
		{
			dialog = ProgressDialog.show(ImageRemake.this, "", "Loading...",
					false);
			dialog.setCancelable(false);
			getIntentExtra();
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Void c) 
		{		
			gallery_layout.setVisibility(View.VISIBLE);
			if (pic_result != null) 
			{
				stringMatching();
			 } else 
			 {
				Toast.makeText(getApplicationContext(), "Please try again.", 0).show();
				finish();
			 }
			dialog.dismiss();
			super.onPostExecute(c);
		}

		@Override
		protected Void doInBackground(Void... arg0)
		{
			return null;
		}
	}

	/**Create the crop icons **/
	private void setIcon_Crop() 
	{
		String[] text_id = { "custom", "1:1", "2:1", "1:2", "3:2", "2:3","4:3","4:6","4:5","5:6","5:7","9:16","16:9"};
		// The bound 13 equals the length of text_id.
		for (int i = 0; i < 13; i++) 
		{
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_crop_layout, null);
			final Button btn_crop = (Button) view.findViewById(R.id.crop_btn);
			btn_crop.setId(i);
			btn_crop.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			btn_crop.setText(text_id[i]);
			crop_gallery.addView(view);
			btn_crop.setOnClickListener(new OnClickListener()
			  {
				@Override
				public void onClick(View v)  
				{
					effapplied=false;
					switch (btn_crop.getId()) 
					{

					case 0:
						pic_cropImageView.setFixedAspectRatio(false);
						break;

					case 1:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(1, 1);
						break;

					case 2:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(2, 1);
						break;

					case 3:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(1, 2);
						break;

					case 4:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(3, 2);
						break;

					case 5:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(2, 3);
						break;

					case 6:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(4, 3);
						break;

					case 7:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(4, 6);
						break;

					case 8:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(4, 5);
						break;

					case 9:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(5, 6);
						break;

					case 10:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(5, 7);
						break;

					case 11:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(9, 16);
						break;

					case 12:
						pic_cropImageView.setFixedAspectRatio(true);
						pic_cropImageView.setAspectRatio(16, 9);
						break;
					default:
						break;
					}
				}
			});
		}
	}

	/** Create an overlay icons **/
	private void setIcon_Overlay() 
	{
		int[] overlay_small_img = { R.drawable.overlay_pic_small1,
				R.drawable.overlay_pic_small2, R.drawable.overlay_pic_small3,
				R.drawable.overlay_pic_small4, R.drawable.overlay_pic_small5,
				R.drawable.overlay_pic_small6, R.drawable.overlay_pic_small7,
				R.drawable.overlay_pic_small8, R.drawable.overlay_pic_small9,
				R.drawable.overlay_pic_small10, R.drawable.overlay_pic_small11,
				R.drawable.overlay_pic_small12, R.drawable.overlay_pic_small13,
				R.drawable.overlay_pic_small14, R.drawable.overlay_pic_small15,
				R.drawable.overlay_pic_small16, R.drawable.overlay_pic_small17,
				R.drawable.overlay_pic_small18, R.drawable.overlay_pic_small19,
				R.drawable.overlay_pic_small20, R.drawable.overlay_pic_small21,
				R.drawable.overlay_pic_small22, R.drawable.overlay_pic_small23,
				R.drawable.overlay_pic_small24, R.drawable.overlay_pic_small25 };

		// Same index order as overlay_small_img, so thumbnail i selects large image i.
		int[] overlay_large_img = { R.drawable.overlay_pic1,
				R.drawable.overlay_pic2, R.drawable.overlay_pic3,
				R.drawable.overlay_pic4, R.drawable.overlay_pic5,
				R.drawable.overlay_pic6, R.drawable.overlay_pic7,
				R.drawable.overlay_pic8, R.drawable.overlay_pic9,
				R.drawable.overlay_pic10, R.drawable.overlay_pic11,
				R.drawable.overlay_pic12, R.drawable.overlay_pic13,
				R.drawable.overlay_pic14, R.drawable.overlay_pic15,
				R.drawable.overlay_pic16, R.drawable.overlay_pic17,
				R.drawable.overlay_pic18, R.drawable.overlay_pic19,
				R.drawable.overlay_pic20, R.drawable.overlay_pic21,
				R.drawable.overlay_pic22, R.drawable.overlay_pic23,
				R.drawable.overlay_pic24, R.drawable.overlay_pic25 };

		for (int i = 0; i < 25; i++) 
		{
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_overlay_layout, null);
			final ImageView overlay_img = (ImageView) view.findViewById(R.id.overlay_img);
			overlay_img.setId(i);
			overlay_img.setImageResource(overlay_small_img[i]);
			overlay_img.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			overlay_gallery.addView(view);
		
			overlay_img.setOnClickListener(new OnClickListener() 
			{
			
				@Override
				public void onClick(View v) 
				{
					
					effapplied=true;
					// A second tap on the overlay already picked does nothing.
					if (overlayid==overlay_large_img[overlay_img.getId()]) 
					{
						return;
					}
					overlayid=overlay_large_img[overlay_img.getId()];
					// Filter 24 is shared with the vintage strip; the frame strip uses 25.
					Image_effect(24);	
					try 
					{
						Bitmap filteredimage=mGPUImage.getBitmapWithFilterApplied(pic_result);
						pic_imageview.setImageBitmap(filteredimage);
					} catch (NullPointerException e)
					{
						pic_imageview.setImageBitmap(pic_result);
						mGPUImage.setImage(pic_result);
					}catch (OutOfMemoryError error) 
					{
						pic_imageview.setImageBitmap(pic_result);
						mGPUImage.setImage(pic_result);
					}catch (Exception e) 
					{
						
					}	
				}
			});	
		}
	}

	/**
	 * Builds the vintage strip like the overlay strip, with 14 images; both use filter 24 and
	 * share overlayid, so only the picked resource differs.
	 */
	private void setIcon_Vintage() {
		int[] vintage_small_img = { R.drawable.vintage_pic_small1,
				R.drawable.vintage_pic_small2, R.drawable.vintage_pic_small3,
				R.drawable.vintage_pic_small4, R.drawable.vintage_pic_small5,
				R.drawable.vintage_pic_small6, R.drawable.vintage_pic_small7,
				R.drawable.vintage_pic_small8, R.drawable.vintage_pic_small9,
				R.drawable.vintage_pic_small10, R.drawable.vintage_pic_small11,
				R.drawable.vintage_pic_small12,R.drawable.vintage_pic_small13,R.drawable.vintage_pic_small14};

		int[] vintage_large_img = { R.drawable.vintage_pic1,
				R.drawable.vintage_pic2, R.drawable.vintage_pic3,
				R.drawable.vintage_pic4, R.drawable.vintage_pic5,
				R.drawable.vintage_pic6, R.drawable.vintage_pic7,
				R.drawable.vintage_pic8, R.drawable.vintage_pic9,
				R.drawable.vintage_pic10, R.drawable.vintage_pic11,
				R.drawable.vintage_pic12,R.drawable.vintage_pic13,R.drawable.vintage_pic14 };

		for (int i = 0; i < 14; i++)
		{
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_lookup_layout, null);
			final ImageView lookup_img = (ImageView) view.findViewById(R.id.lookup_img);
			lookup_img.setId(i);
			lookup_img.setImageResource(vintage_small_img[i]);
			lookup_img.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
			vintage_gallery.addView(view);
			lookup_img.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{
					effapplied=true;
					if (overlayid==vintage_large_img[lookup_img.getId()]) 
					{
						return;
					}
					overlayid=vintage_large_img[lookup_img.getId()];
					Image_effect(24);
					try 
					{
						Bitmap filteredimage=mGPUImage.getBitmapWithFilterApplied(pic_result);
						pic_imageview.setImageBitmap(filteredimage);
					} catch (NullPointerException e) 
					{
						pic_imageview.setImageBitmap(pic_result);
						mGPUImage.setImage(pic_result);
					}catch (OutOfMemoryError error) 
					{
						pic_imageview.setImageBitmap(pic_result);
						mGPUImage.setImage(pic_result);
						System.gc();
					}catch (Exception e) 
					{	
					}	
				}
			});
		}
	}

	/** Apply the selected effect filter **/
	class EffectAsnyTask extends AsyncTask<Void, Void, Void> 
	{
		int appylyEffectInstance;
		/**
		 * Holds this instance's last preview; each tap creates a new task, so it starts null.
		 */
		Bitmap eff = null;
		public EffectAsnyTask(int effectInstance)
		{
			this.appylyEffectInstance = effectInstance;
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			// Each case passes its own number on, so the switch only drops values outside 0 to 23.
			switch (appylyEffectInstance)
			{				
			case 0:
				Image_effect(0);
				break;

			case 1:
				Image_effect(1);
				break;

			case 2:
				Image_effect(2);
				break;

			case 3:
				Image_effect(3);
				break;

			case 4:
				Image_effect(4);
				break;

			case 5:
				Image_effect(5);
				break;

			case 6:
				Image_effect(6);
				break;

			case 7:
				Image_effect(7);
				break;

			case 8:
				Image_effect(8);
				break;

			case 9:
				Image_effect(9);
				break;

			case 10:
				Image_effect(10);
				break;

			case 11:
				Image_effect(11);
				break;

			case 12:
				Image_effect(12);
				break;

			case 13:
				Image_effect(13);
				break;
			case 14:
				Image_effect(14);
				break;

			case 15:
				Image_effect(15);
				break;

			case 16:
				Image_effect(16);
				break;

			case 17:
				Image_effect(17);
				break;
			case 18:
				Image_effect(18);
				break;

			case 19:
				Image_effect(19);
				break;

			case 20:
				Image_effect(20);
				break;

			case 21:
				Image_effect(21);
				break;
			case 22:
				Image_effect(22);
				break;

			case 23:
				Image_effect(23);	
				break;
				
			default:
				break;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void a)
		{
			Bitmap previous = eff;
			try
			{
				// Renders pic_result through the current filter into a new bitmap; pic_result
				// changes only when apply calls getappliedimageGPU.
				eff = mGPUImage.getBitmapWithFilterApplied(pic_result);
				pic_imageview.setImageBitmap(eff);
			} catch (NullPointerException e) 
			{
				pic_imageview.setImageBitmap(pic_result);
				mGPUImage.setImage(pic_result);
			}catch (OutOfMemoryError error) 
			{
				pic_imageview.setImageBitmap(pic_result);
				mGPUImage.setImage(pic_result);
				System.gc();
			}catch (Exception e) 
			{
				
			}
			if (previous!=null && !previous.isRecycled()) 
			{
				previous.recycle();
				System.gc();
			}
			super.onPostExecute(a);
		}

	}

	/**Apply the effect filter **/
	protected void Image_effect(int appylyEffectInstance)
	{
		GPUImageFilterTools.Applyeffects(appylyEffectInstance, this,
				new GPUImageFilterTools.OnGpuImageFilterChosenListener() 
				{
					@Override
					public void onGpuImageFilterChosenListener (final GPUImageFilter filter) 
					{
						switchFilterTo(filter);
						mGPUImage.requestRender();
					}

				});
	}

	/**
	 * Installs the filter in GPUImage and rebuilds the seek bar adjuster for it. Once a filter is
	 * set, a null filter is ignored; on the first call a null is stored as it is.
	 */
	public void switchFilterTo(final GPUImageFilter filter) 
	{
		if (mFilter == null || filter != null) 
		{
			mFilter = filter;
			mGPUImage.setFilter(mFilter);
			mFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(
					mFilter);
		}		
	}

	/**
	 * Adds one control row with two flips and two quarter turns. Each control acts on
	 * orientation_bitmap, the working copy made when the tool opens, and shows it, so pic_result
	 * changes only on apply.
	 */
	private void setIcon_orientation() 
	{
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.pic_orientation_layout, null);
		ImageButton flip_x = (ImageButton) view.findViewById(R.id.flip_x);
		ImageButton flip_y = (ImageButton) view.findViewById(R.id.flip_y);		
		ImageButton rotate_left = (ImageButton) view.findViewById(R.id.rotate_left);
		ImageButton rotate_right = (ImageButton) view.findViewById(R.id.rotate_right);
		orientation_gallery.addView(view);
		rotate_left.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				effapplied=false;
				// -90 turns the image counter-clockwise and 90 turns it clockwise.
				orientation_bitmap=rotateImage(orientation_bitmap, -90);
				pic_imageview.setImageBitmap(orientation_bitmap);
			}
		});
		rotate_right.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				if (orientation_bitmap == null)
				{
					return;
				} else 
				{
					orientation_bitmap=rotateImage(orientation_bitmap, 90);
					pic_imageview.setImageBitmap(orientation_bitmap);
				}
				
			}
		});
		flip_x.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				flipx();
			}
		});
		flip_y.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				flipY();
			}
		});
	}

	/**
	 * Plays a flip animation on the Firstimage view. When the animation starts, orientation_bitmap
	 * is mirrored top to bottom; when it ends, the mirrored copy is shown. The listener can be
	 * attached after startAnimation because the start callback only fires on the first drawn
	 * frame.
	 */
	private void flipY() 
	{
		View maintextureview = findViewById(R.id.Firstimage);
		View imageview = findViewById(R.id.iv_imagemaker);
		FlipAnimationY flipanim = new FlipAnimationY(imageview, imageview);
		maintextureview.startAnimation(flipanim);
		flipanim.setAnimationListener(new AnimationListener() 
		{				
			@Override
			public void onAnimationStart(Animation arg0) 
			{
				if (orientation_bitmap == null)
				{
					return;
				}
				orientation_bitmap=flipImage(orientation_bitmap, 1);
			}
			@Override
			public void onAnimationRepeat(Animation arg0) 
			{
			}
			@Override
			public void onAnimationEnd(Animation arg0) 
			{		
				pic_imageview.setImageBitmap(orientation_bitmap);
			}
		});
	
	}

	/**
	 * Same as flipY, but mirrors left to right with flipImage type 2.
	 */
	private void flipx() 
	{
		View maintextureview = findViewById(R.id.Firstimage);
		View imageview = findViewById(R.id.iv_imagemaker);
		FlipAnimationX flipanim = new FlipAnimationX(imageview, imageview);
		maintextureview.startAnimation(flipanim);
		flipanim.setAnimationListener(new AnimationListener() 
		{					
			@Override
			public void onAnimationStart(Animation arg0) 
			{
				if (orientation_bitmap == null)
				{
					return;
				}
			    orientation_bitmap=flipImage(orientation_bitmap, 2);
			}
			@Override
			public void onAnimationRepeat(Animation arg0) 
			{
			}
			@Override
			public void onAnimationEnd(Animation arg0) 
			{
				pic_imageview.setImageBitmap(orientation_bitmap);
			}
		});
	}

	/**
	 * Returns a mirrored copy of the same size: type 1 negates y (upside down), type 2 negates x
	 * (left to right), and any other type returns null.
	 */
	public Bitmap flipImage(Bitmap src,int type)
	{

		Matrix matrix = new Matrix();
		if (type == 1) 
		{	
			// flip vertical
			matrix.preScale(1, -1);
		} else if (type == 2)
		{
			// flip horizontal
			matrix.preScale(-1, 1);
		} else 
		{
			return null;
		}
		Bitmap flipimage = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true);
		return flipimage;
	}

	/**
	 * Shows the confirm-exit dialog on the reset dialog layout with relabelled buttons. Leaving
	 * sets result code 0, which equals Activity.RESULT_CANCELED, with an empty intent and
	 * finishes; keeping only dismisses.
	 */
	public void ExitDidalog(String txt)
	{
		final Dialog exit_dialog = new Dialog(this);
		exit_dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		exit_dialog.setContentView(R.layout.pic_reset_dialog);

		TextView title_txt = (TextView) exit_dialog
				.findViewById(R.id.pic_reset_txt);
		title_txt.setText(txt);
		TextView btn_dialog_yes = (TextView) exit_dialog
				.findViewById(R.id.pic_dialog_yes);
		TextView btn_dialog_no = (TextView) exit_dialog
				.findViewById(R.id.pic_dialog_no);

		btn_dialog_yes.setText("Leave Editor");
		btn_dialog_no.setText("Keep Editing");
		btn_dialog_yes.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				exit_dialog.dismiss();
				Intent in2 = new Intent();
				setResult(0, in2);
				finish();
			}
		});
		btn_dialog_no.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				exit_dialog.dismiss();
			}
		});
		exit_dialog.show();
	}

	
	/**
	 * Writes bitmap as a JPEG at quality num to name_path.jpg in the external storage root,
	 * replacing any file of that name. It records the path in sendimagepath and asks the media
	 * scanner to index the file. The return value is always true.
	 */
	public boolean saveBitmap(String name_path, int num, Bitmap bitmap)
	{
		String extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString() + "//";
		File dir = new File(extStorageDirectory);
		dir.mkdirs();
		try
		{
			BitmapFactory.Options bfo = new BitmapFactory.Options();
			bfo.inSampleSize = 5;
			OutputStream fout = null;
			sendimagepath = extStorageDirectory + name_path + ".jpg";
			File file = new File(sendimagepath);
			if (!file.exists())
			{
				try {
					file.createNewFile();
				} catch (IOException e)
				{

					e.printStackTrace();
				}
			} else {
				// Any existing file of that name is deleted before a new one is created.
				file.delete();
				try {
					file.createNewFile();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
			fout = new FileOutputStream(file);
			BufferedOutputStream bos = new BufferedOutputStream(fout);
			try {
				// num is the JPEG quality, from 0 to 100.
				bitmap.compress(Bitmap.CompressFormat.JPEG, num, bos);
				bos.flush();
			} catch (NullPointerException e) {

			}
			bos.close();
			MediaScannerConnection.scanFile(ImageRemake.this,
					new String[] { file.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {

						public void onScanCompleted(String path, Uri uri) {

						}
					});
		} catch (FileNotFoundException e) {
		
			e.printStackTrace();
		}catch (IOException e) {
		
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if (crop_gallery.getVisibility() == View.VISIBLE || effect_gallery.getVisibility() == View.VISIBLE 
					|| vintage_gallery.getVisibility() == View.VISIBLE
					|| overlay_gallery.getVisibility()==View.VISIBLE || frame_gallery
					.getVisibility()==View.VISIBLE 	|| border_gallery.getVisibility()==View.VISIBLE || orientation_gallery.getVisibility()==View.VISIBLE)
			{
				
				txt_editor.setText("EDITOR");
				bool_showexit_dialog = true;
				pic_btn_gallery.setVisibility(View.VISIBLE);
				pic_btn_gallery.startAnimation(anim_bottom_show);
				AnimationviewTop(pic_donelayout, pic_apply_layout, 9);
				// Drops the preview by showing the committed image and handing it back to
				// GPUImage.
				pic_imageview.setImageBitmap(pic_result);
				mGPUImage.setImage(pic_result);
				if (crop_gallery.getVisibility() == View.VISIBLE) 
				{
					pic_cropImageView.setVisibility(View.GONE);
					crop_gallery.setVisibility(View.GONE);
					pic_cropImageView.setImageResource(0);
					pic_imageview.setVisibility(View.VISIBLE);
				}
				
				if (effect_gallery.getVisibility() == View.VISIBLE) 
				{
					effect_gallery.setVisibility(View.GONE);
					seek_layout.setVisibility(View.GONE);
				}
				if (frame_gallery.getVisibility() == View.VISIBLE)
				{
					frame_gallery.setVisibility(View.GONE);
				}
			
				if (vintage_gallery.getVisibility() == View.VISIBLE)
				{
					vintage_gallery.setVisibility(View.GONE);
				}
				if (overlay_gallery.getVisibility() == View.VISIBLE) 
				{
					overlay_gallery.setVisibility(View.GONE);
				}
				if (orientation_gallery.getVisibility()==View.VISIBLE)
				{
					orientation_gallery.setVisibility(View.GONE);
					// orientation_bitmap is a private copy, so recycling it leaves pic_result
					// intact.
					if (orientation_bitmap!=null && !orientation_bitmap.isRecycled())
					{
						orientation_bitmap.recycle();
						orientation_bitmap=null;
						System.gc();
					}
				}
				if (border_gallery.getVisibility()==View.VISIBLE) 
				{
					seek_layout.setVisibility(View.GONE);
					border_gallery.setVisibility(View.GONE);
					// border_bitmap is a new bitmap from get_boders, not pic_result.
					if (border_bitmap!=null && !border_bitmap.isRecycled()) 
					{
						border_bitmap.recycle();
						border_bitmap=null;
						System.gc();
					}
				}
				
			} else if (bool_showexit_dialog) 
			{
				ExitDidalog(getString(R.string.pic_exit_txt));
				mGPUImage.setImage(pic_result);
				return true;
			}
		}
		// Other keys, and back while bool_showexit_dialog is false with no strip visible, get the
		// default handling; the key is then reported as not consumed.
		super.onKeyDown(keyCode, event);
		return false;
	}

	@Override
	public void onClick(View v) 
	{
		if (v.getId() == 1) 
		{
			effapplied=false;
			checkcropIV();
			overlayid = -1;
			bool_showexit_dialog = false;
			Animationview(pic_btn_gallery, effect_gallery);
			AnimationviewTop(pic_apply_layout, pic_donelayout, 1);
			// Effects use a seek range of 0..100; the border tool switches it to 0..50.
			seek.setMax(100);
		}
		if (v.getId()==4) 
		{
			effapplied=false;
			checkcropIV();
			overlayid = -1;
			bool_showexit_dialog = false;
			Animationview(pic_btn_gallery, frame_gallery);
			AnimationviewTop(pic_apply_layout, pic_donelayout, 4);
		}
		if (v.getId() == 6) 
		{
			effapplied=false;
			checkcropIV();
			// Reset only asks here; the reload runs in the dialog's Reset button.
			PicMakerDidalog("You are loosing your edited image.Do you want to reset?");
			bool_showexit_dialog = true;
		}
		if (v.getId() == 2) 
		{
			effapplied=false;
			// Crop needs an image wider and taller than 20 px.
			if (pic_result != null && pic_result.getHeight() > 20 && pic_result.getWidth() > 20) 
			{
					
				if (effect_gallery.getVisibility() == View.VISIBLE) 
				{
					effect_gallery.setVisibility(View.GONE);
				}
				if (vintage_gallery.getVisibility() == View.VISIBLE)
				{
					vintage_gallery.setVisibility(View.GONE);	
				}
				if (frame_gallery.getVisibility() == View.VISIBLE) 
				{
					frame_gallery.setVisibility(View.GONE);
				}
				if (border_gallery.getVisibility()==View.VISIBLE) 
				{
					border_gallery.setVisibility(View.GONE);
				}
				if (overlay_gallery.getVisibility()==View.VISIBLE) 
				{
					overlay_gallery.setVisibility(View.GONE);
				}
				if (orientation_gallery.getVisibility()==View.VISIBLE) 
				{
					orientation_gallery.setVisibility(View.GONE);
				}
				
				bool_showexit_dialog = false;
				pic_imageview.setVisibility(View.GONE);
				// The crop view gets pic_result as its source; on apply, a copy of the cropped
				// image replaces it.
				pic_cropImageView.setImageBitmap(pic_result);
				pic_cropImageView.setVisibility(View.VISIBLE);
				Animationview(pic_btn_gallery, crop_gallery);
				AnimationviewTop(pic_apply_layout, pic_donelayout, 2);
			} 
			else 
			{
				Toast.makeText(getApplicationContext(), "Minimum image size reached.", 0).show();
			}
		}
		if (v.getId()==7) 
		{
			effapplied=false;
			checkcropIV();
			bool_showexit_dialog=false;
			Animationview(pic_btn_gallery, border_gallery);	
			AnimationviewTop(pic_apply_layout, pic_donelayout, 7);
			// The previous border preview is kept in bit and recycled only after the new one is
			// shown.
			Bitmap bit=border_bitmap;
			if (pic_result!=null) 
			{
				// border_bitmap is a new bitmap with a frame of borderwidth pixels in bordercolor
				// around pic_result.
				border_bitmap=get_boders(pic_result, borderwidth, bordercolor);
				pic_imageview.setImageBitmap(border_bitmap);
			}
			if (bit!=null && !bit.isRecycled())
			{
				bit.recycle();
				bit=null;
				System.gc();
			}
		}	
		if (v.getId() == R.id.pic_done_layout) 
		{
			effapplied=false;
		  // Done saves the committed pic_result, not any open preview, and returns its URI with
		  // result code 9.
		  sendimageUri=new SaveBitmapInStorage(this).saveTemp(pic_result, true);
			Intent resultIntent = new Intent();
			resultIntent.setData(sendimageUri);
			setResult(9, resultIntent);
			finish();
		}
		if (v.getId()==8) 
		{
			effapplied=false;
			checkcropIV();
			if (pic_result !=null) 
			{
				
			  
	    	 // The tool works on a mutable copy, so turns and flips leave pic_result untouched
	    	 // until apply.
	    	 orientation_bitmap = pic_result.copy(Bitmap.Config.ARGB_8888, true);
				bool_showexit_dialog=false;
				Animationview(pic_btn_gallery, orientation_gallery);
				AnimationviewTop(pic_apply_layout, pic_donelayout, 8);
			}
		}
		// Apply commits whichever strip is open, then restores the button bar and the done bar.
		if (v.getId() == R.id.pic_apply_layout)
		{
			/** Apply the crop **/
			 if (crop_gallery.getVisibility() == View.VISIBLE) 
			 {
				Bitmap croppedImage =null;
				try
				{
					croppedImage = pic_cropImageView.getCroppedImage();
				if (croppedImage!=null)
				  {			
				  // A copy is kept so the cropper's bitmap can be recycled below.
				  pic_result = croppedImage.copy(Bitmap.Config.ARGB_8888, true);
				     }
			
				} catch (OutOfMemoryError error) 
				{
				
				} catch (NullPointerException e)
				{
					Toast.makeText(getApplicationContext(), "Please try again.", 0).show();
				} catch (Exception e)
				{
					
				}
				crop_gallery.setVisibility(View.GONE);
				pic_cropImageView.setVisibility(View.GONE);
				pic_cropImageView.setImageResource(0);					
				pic_imageview.setVisibility(View.VISIBLE);
				if (pic_result!=null)
				  {
					 pic_imageview.setImageBitmap(pic_result);
				     mGPUImage.setImage(pic_result);
			      }
				// The cropped bitmap is recycled only after pic_result holds a copy of it.
				if (croppedImage!=null && !croppedImage.isRecycled()) 
				{
					croppedImage.recycle();
					croppedImage=null;
					System.gc();
				}
			}

			if (effect_gallery.getVisibility() == View.VISIBLE) 
			{
				// Effects commit only if an effect was tapped since the tool opened.
				if (effapplied==true) 
				{
					getappliedimageGPU();
				}
				effect_gallery.setVisibility(View.GONE);
				seek_layout.setVisibility(View.GONE);
			}
			
			if (border_gallery.getVisibility()==View.VISIBLE)
			{
				
				border_gallery.setVisibility(View.GONE);
				seek_layout.setVisibility(View.GONE);
				try 
				{
					if (border_bitmap!=null) 
					{
						pic_result=border_bitmap.copy(Bitmap.Config.ARGB_8888, true);
						pic_imageview.setImageBitmap(pic_result);
					    mGPUImage.setImage(pic_result);
					}
				} catch (OutOfMemoryError e) {
				}catch (Exception e) {
				}
			
				if (border_bitmap!=null && !border_bitmap.isRecycled())
				{
					border_bitmap.recycle();
					border_bitmap=null;
					System.gc();
				}
			}
			
			if (vintage_gallery.getVisibility() == View.VISIBLE)
			{
				// Vintage, overlay and frames commit only if an image was picked after opening,
				// because opening each of these tools sets overlayid to -1.
				if (overlayid!=-1 && effapplied==true) 
				{
					getappliedimageGPU();
				}
				vintage_gallery.setVisibility(View.GONE);
			}
			if (overlay_gallery.getVisibility() == View.VISIBLE) 
			{
				if (overlayid!=-1 && effapplied==true) 
				{
					getappliedimageGPU();
				}
				overlay_gallery.setVisibility(View.GONE);
			}
	
			if (frame_gallery.getVisibility() == View.VISIBLE) 
			{
				if (overlayid!=-1 && effapplied==true) 
				{
					getappliedimageGPU();
				}
				frame_gallery.setVisibility(View.GONE);
			}
			if (orientation_gallery.getVisibility()==View.VISIBLE)
			{
				orientation_gallery.setVisibility(View.GONE);	
				try 
				{
					if (orientation_bitmap!=null) 
					{
						// The copy is taken before the working bitmap is recycled just below.
						pic_result=orientation_bitmap.copy(orientation_bitmap.getConfig(),true);
					}
				} catch (OutOfMemoryError e) {
				}
				
				pic_imageview.setImageBitmap(pic_result);
				mGPUImage.setImage(pic_result);
				if (orientation_bitmap!=null && !orientation_bitmap.isRecycled()) 
				{
					orientation_bitmap.recycle();
					orientation_bitmap=null;
					System.gc();
				}
			}
			AnimationviewTop(pic_donelayout, pic_apply_layout, 9);
			pic_btn_gallery.startAnimation(anim_bottom_show);
			pic_btn_gallery.setVisibility(View.VISIBLE);
			bool_showexit_dialog = true;

		}

		// Vintage and overlay leave effapplied as it was; their thumbnail taps set it.
		if (v.getId()==3) 
		{
				
			checkcropIV();
			overlayid = -1;
			bool_showexit_dialog = false;
			Animationview(pic_btn_gallery, vintage_gallery);
			AnimationviewTop(pic_apply_layout, pic_donelayout, 3);
		}
		
		if (v.getId() == 5)
		{
			checkcropIV();
			overlayid = -1;
			bool_showexit_dialog = false;
			Animationview(pic_btn_gallery, overlay_gallery);
			AnimationviewTop(pic_apply_layout, pic_donelayout, 5);
		}

	}

	/**
	 * Plays the hide animation on view1; when it ends, view1 is hidden and visibleview slides in.
	 * animhidebtn is one shared Animation, so each call replaces the listener the previous call
	 * set.
	 */
	public void Animationview(final View view1, final View visibleview) 
	{
		view1.startAnimation(animhidebtn);
		animhidebtn.setAnimationListener(new AnimationListener() 
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				// view1 stays visible while it animates out.
				view1.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) 
			{
	
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view1.setVisibility(View.GONE);	
				visibleview.startAnimation(animsgallerybtn);
				visibleview.setVisibility(View.VISIBLE);		
			}
		});
	}

	/**
	 * Animates the top bar swap: visibleview and the title animate out, and when the shared
	 * animshowbtnup ends, view1 is shown and txt_editor is retitled from type. Types 1 to 8 match
	 * the tool ids; 9, and any other value, give EDITOR.
	 */
	public void AnimationviewTop(final View view1, final View visibleview,final int type) 
	{
		// view1 is the bar that ends up shown and visibleview the one hidden, the opposite of what
		// their names suggest.
		final View hideanimview=visibleview;
		final View showanimview=view1;
		final int Btnid=type;
		hideanimview.startAnimation(animshowbtnup);
		txt_editor.startAnimation(animshowbtnup);
		animshowbtnup.setAnimationListener(new AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{
			}
			@Override
			public void onAnimationRepeat(Animation animation) 
			{	
			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				txt_editor.startAnimation(animshowbtndown);
				hideanimview.setVisibility(View.GONE);
				showanimview.setVisibility(View.VISIBLE);
				showanimview.startAnimation(animshowbtndown);
				switch (Btnid) 
				{
				case 1:
					txt_editor.setText("EFFECTS");
					break;
				case 2:
					txt_editor.setText("CROP");
					break;
				case 3:
					txt_editor.setText("VINTAGE");
					break;
				case 4:
					txt_editor.setText("FRAMES");
					break;
				case 5:
					txt_editor.setText("OVERLAY");
					break;
				case 6:
					txt_editor.setText("RESET");
					break;
				case 7:
					txt_editor.setText("BORDER");
					break;
				
				case 8:
					txt_editor.setText("Orientation");
					break;
				case 9:
					txt_editor.setText("EDITOR");
					break;

				default:
					txt_editor.setText("EDITOR");
					break;
				}

			}
		});
	}

	/***Reset Dialog**/
	public void PicMakerDidalog(String txt)
	{
		final Dialog picmaker_dialog = new Dialog(this);
		picmaker_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		picmaker_dialog.setContentView(R.layout.pic_reset_dialog);
		TextView title_txt = (TextView) picmaker_dialog.findViewById(R.id.pic_reset_txt);
		title_txt.setText(txt);
		TextView btn_dialog_yes = (TextView) picmaker_dialog.findViewById(R.id.pic_dialog_yes);
		TextView btn_dialog_no = (TextView) picmaker_dialog.findViewById(R.id.pic_dialog_no);

		btn_dialog_yes.setText("Reset");
		btn_dialog_no.setText("Continue");
		btn_dialog_yes.setOnClickListener(new OnClickListener() 
		{
		
			@Override
			public void onClick(View v) 
			{
				Bitmap bit=pic_result;
				if (imageuri != null)
				{
					picmaker_dialog.dismiss();
					mGPUImage.deleteImage();
					GetImage(imageuri,2);
					Toast.makeText(getApplicationContext(),
							"Your original image is back !!!", 500).show();
					// The old image is recycled only when GetImage assigned a different bitmap to
					// pic_result.
					if (bit != null && bit != pic_result) 
					{
						if (!bit.isRecycled()) 
						{
							bit.recycle();
							bit = null;
							System.gc();
						}
					}
				} else 
				{
					Toast.makeText(getApplicationContext(),"Invalid image path.", 0).show();
				}

			}
		});
		btn_dialog_no.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				picmaker_dialog.dismiss();
			}
		});
		picmaker_dialog.show();
	}
	/**Save the image in Gallery**/
	private Uri saveImagetoGallery(String foldername, Bitmap finalbit, String filen)
	{
		Uri muri = null;
		try 
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			{
				ContentResolver resolver = getContentResolver();
				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filen + ".jpg");
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + foldername);
				muri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				// requireNonNull makes a failed insert throw here instead of opening a stream on a
				// null URI.
				FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(muri));
				finalbit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				Objects.requireNonNull(fos);
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return muri;
	}

	/**
	 * Same MediaStore insert as saveImagetoGallery, but with a fixed display name directly under
	 * Pictures, and it logs the saved size. Any exception is swallowed and the URI as far as it
	 * got is returned.
	 */
	private Uri saveImagetoGallery2(Bitmap finalbit)
	{
		Uri muri = null;
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
			{
				ContentResolver resolver = getContentResolver();
				ContentValues contentValues = new ContentValues();
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "1334335678.jpg");
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES );
				muri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(muri));
				finalbit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				Objects.requireNonNull(fos);
				Log.e("bitmap width saved: ", finalbit.getWidth() + " bitmap.getHeight(): " + finalbit.getHeight());
			}
		} catch (Exception e) 
		{
		}
		return muri;
	}
	/**Obtain the applied image filter as a source**/
	private void getappliedimageGPU() 
	{
		Bitmap bit=pic_result;
	       try 
	       {
		     pic_result=mGPUImage.getBitmapWithFilterApplied();
           } catch (OutOfMemoryError e) 
           {
			
		   }catch (Exception e)
           {
			
           }
      if (pic_result!=null)
      {
    	    pic_imageview.setImageBitmap(pic_result);
		    mGPUImage.setImage(pic_result);
      }
        if (bit!=null && bit!=pic_result && !bit.isRecycled()) 
		{
			bit.recycle();
			bit=null;
			System.gc();
	    }
	}

	/**Create rectangle border **/
	protected Bitmap get_boders(Bitmap bitmap, int borderSize, int colors)
	{
		Bitmap bmpWithBorder = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmpWithBorder);
		Paint paint = new Paint();
		Rect rect = new Rect(borderSize, borderSize, bitmap.getWidth()
				- borderSize, bitmap.getHeight() - borderSize);
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawColor(colors);
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return bmpWithBorder;
	}

	/** Create the border icons **/
	private void setIcon_border() 
	{
		int icon_image[]={R.drawable.color_picker_icon_re,R.drawable.color_adjus};
		for (int i = 0; i < 2; i++) 
		{
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.pic_border_layout, null);
		final ImageButton border_img = (ImageButton) view.findViewById(R.id.border_img);
		border_img.setId(i);
		border_img.setImageResource(icon_image[i]);
		border_gallery.addView(view);
		border_img.setOnClickListener(new OnClickListener()
		  {
			@Override
			public void onClick(View v)
			{
				effapplied=false;
				BorderFunction(border_img.getId());
			}
		});
		}
	}
	
	/**
	 * Id 1 sets a seek range of 0..50, which onProgressChanged maps to widths 2..52; a second tap
	 * while the bar is showing is ignored.
	 */
	private void BorderFunction(int functionid)
	{
		switch (functionid)
		{
		case 0:
			colorpicker();
			break;
		case 1:
			if (seek_layout.getVisibility()==View.VISIBLE)
			{
				return;
			}
			seek_layout.setVisibility(View.VISIBLE);
			seek.setVisibility(View.VISIBLE);
			seek.setMax(50);
			// Progress is the width minus 2, the inverse of onProgressChanged.
			seek.setProgress(borderwidth-2);
			break;
		}
	}
	/**Open the color picker**/
	public void colorpicker() 
	{
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, bordercolor,
				new AmbilWarnaDialog.OnAmbilWarnaListener()
		{
					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) 
					{
						bordercolor = color;
						try 
						{
							if (pic_result!=null) 
							{
								border_bitmap=get_boders(pic_result, borderwidth, bordercolor);
								pic_imageview.setImageBitmap(border_bitmap);
							}
							
						} catch (Exception e)
						{
							Toast.makeText(getApplicationContext(), "Image not Supported", 0).show();
						}		
					}
					@Override
					public void onCancel(AmbilWarnaDialog dialog) 
					{
						// cancel was selected by the user
					}
				});		
		dialog.show();
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
	{
		if (border_gallery.getVisibility()==View.VISIBLE)
		{
			borderwidth=progress+2;
		}
		else
		{
			if (mFilterAdjuster != null) 
			{
				// mFilterAdjuster stays null until the first filter is installed.
				mFilterAdjuster.adjust(progress);
			}
			mGPUImage.requestRender();
		}
	}
	
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
	
	}
	
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{
		if (border_gallery.getVisibility()==View.VISIBLE)
		{
			Bitmap bit=border_bitmap;
			// The old preview is recycled only after the new one exists.
			border_bitmap=get_boders(pic_result, borderwidth, bordercolor);
			if (bit!=null && !bit.isRecycled()) 
			{
				bit.recycle();
				bit=null;
				System.gc();
			}
			pic_imageview.setImageBitmap(border_bitmap);
		} 
		else if (effect_gallery.getVisibility()==View.VISIBLE)
		{
			try
			{
				Bitmap filteredimage=mGPUImage.getBitmapWithFilterApplied(pic_result);
				pic_imageview.setImageBitmap(filteredimage);
			}catch (OutOfMemoryError error)
			{
			
			}catch (NullPointerException e) 
			{
				pic_imageview.setImageBitmap(pic_result);
			}catch (Exception e) 
			{
			
			}	
		}	
	}

	/**
	 * The activity's own AnimationListener methods do nothing; each animation in use gets its own
	 * listener instead.
	 */
	@Override
	public void onAnimationEnd(Animation arg0) 
	{
		
	}
    @Override
	public void onAnimationRepeat(Animation arg0)
     {
		
	}
    @Override
	public void onAnimationStart(Animation arg0) 
    {
		
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		effapplied = false;
		// overlayBmp is static, so clearing it here also affects the next instance.
		if (GPUImageFilterTools.overlayBmp != null && !GPUImageFilterTools.overlayBmp.isRecycled())
		{
			GPUImageFilterTools.overlayBmp.recycle();
			GPUImageFilterTools.overlayBmp = null;
			System.gc();
		}
		if (pic_result != null && !pic_result.isRecycled()) 
		{
			pic_result.recycle();
			pic_result = null;
			System.gc();
		}
		if (orientation_bitmap!=null && !orientation_bitmap.isRecycled()) 
		{
			orientation_bitmap.recycle();
			orientation_bitmap=null;
			System.gc();
		}
		if (border_bitmap!=null && !border_bitmap.isRecycled())
		{
			border_bitmap.recycle();
			border_bitmap=null;
			System.gc();
		}
		for (int i = 0; i < effects_images_small.size(); i++) 
		{
			Bitmap b=effects_images_small.get(i);
			if (b!=null && !b.isRecycled()) 
			{
				b.recycle();
				b=null;
				System.gc();
			}	
		}
      	animhidebtn.cancel();
		animsgallerybtn.cancel();
		animshowbtnup.cancel();
		animshowbtndown.cancel();
		anim_bottom_show.cancel();
		anim_btnapply.cancel();
		// Clears background drawable callbacks and removes all child views under mainlayout.
		unbindDrawables(findViewById(R.id.mainlayout));	
	}
    
	/**
	 * onPause, onResume and onStop only call through; editing state lives in fields and is
	 * untouched by them.
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
	
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
	
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
	}

	/**
	 * Swaps the crop view back for the plain image view and hides every option strip; the tool
	 * openers call it first so that only their own strip shows.
	 */
	private void checkcropIV()
	{
		if (pic_cropImageView.getVisibility() == View.VISIBLE) 
		{
			pic_cropImageView.setVisibility(View.GONE);
			pic_imageview.setVisibility(View.VISIBLE);
		}
		if (orientation_gallery.getVisibility()==View.VISIBLE)
		{
			orientation_gallery.setVisibility(View.GONE);
		}
		if (crop_gallery.getVisibility()==View.VISIBLE) 
		{
			crop_gallery.setVisibility(View.GONE);
		}
		if (effect_gallery.getVisibility()==View.VISIBLE) 
		{
			effect_gallery.setVisibility(View.GONE);
		}
		if (vintage_gallery.getVisibility()==View.VISIBLE)
		{
			vintage_gallery.setVisibility(View.GONE);
		}
		if (frame_gallery.getVisibility()==View.VISIBLE) 
		{
			frame_gallery.setVisibility(View.GONE);
		}
		if (border_gallery.getVisibility()==View.VISIBLE) 
		{
			border_gallery.setVisibility(View.GONE);
		}
		if (overlay_gallery.getVisibility()==View.VISIBLE) 
		{
			overlay_gallery.setVisibility(View.GONE);
		}
	}

	/** Release background drawables and child views recursively **/
	private void unbindDrawables(View view)
	{
		if (view.getBackground() != null)
		{
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				unbindDrawables(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}

	/**
	 * Uses the same three-step fallback as decodeSampledBitmapFromResource, but the full-size
	 * first attempt returns a mutable ARGB_8888 copy. A null decode there throws
	 * NullPointerException, which the Exception catch turns into a null result.
	 */
	private Bitmap getimageFromGoogle(Uri path)
	{
		InputStream stream;
		Bitmap bitmap = null;
		int sampleSize = 1;
		try {
			stream = getContentResolver().openInputStream(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			return BitmapFactory.decodeStream(stream, null, options).copy(Bitmap.Config.ARGB_8888, true);
		} catch (FileNotFoundException e1)
		{
			e1.printStackTrace();

		} catch (Exception e2) 
		{
		} 
		catch (OutOfMemoryError e3) 
		{
			// Out of memory: retry with a larger sample size
			try 
			{
				stream = getContentResolver().openInputStream(path);
				sampleSize = 2;
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				bitmap = BitmapFactory.decodeStream(stream, null, options);
			} catch (FileNotFoundException e1) 
			{
				e1.printStackTrace();
			} catch (Exception e2) 
			{
			} catch (OutOfMemoryError e4)
			{
				try
				{
					stream = getContentResolver().openInputStream(path);
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = sampleSize * 2;
					options.inPreferredConfig = Bitmap.Config.ARGB_8888;
					bitmap = BitmapFactory.decodeStream(stream, null, options);
				} catch (Exception e) 
				{
				} catch (OutOfMemoryError e6) 
				{
				}
			}
		}
	return bitmap;
	}

	/**
	 * Scales down to fit within MaxResolution on both sides, keeping the ratio, but returns the
	 * bitmap itself when either side is already at or under the cap. Example: 2000x1500 with cap
	 * 1000 gives ratio min(0.5, 0.667) = 0.5, so 1000x750; 2000x900 is returned unchanged.
	 */
	private Bitmap getresizedBitmap(Bitmap image_path, float MaxResolution)
	{
		if (image_path.getWidth() <= MaxResolution
				|| image_path.getHeight() <= MaxResolution) {
			return image_path;
		}
		float ratio = Math.min(MaxResolution / image_path.getWidth(),
				MaxResolution / image_path.getHeight());
		int width = Math.round(ratio * image_path.getWidth());
		int height = Math.round(ratio * image_path.getHeight());

		Bitmap newBitmap = Bitmap.createScaledBitmap(image_path, width, height,
				true);
		return newBitmap;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable("image_uri", imageuri);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		imageuri = savedInstanceState.getParcelable("image_uri");
    }
	
	/** Create the frame icons **/
	private void setIcon_frame() 
	{
		int[] frame_small = { R.drawable.frame_gly1,
								R.drawable.frame_gly2, 
								R.drawable.frame_gly3,
								R.drawable.frame_gly4, 
								R.drawable.frame_gly5,
								R.drawable.frame_gly6, 
								R.drawable.frame_gly7, 
								R.drawable.frame_gly8,
								R.drawable.frame_gly9, 
								R.drawable.frame_gly10,
								R.drawable.frame_gly11,
								R.drawable.frame_gly12,
								R.drawable.frame_gly13,
								R.drawable.frame_gly14,
								R.drawable.frame_gly15, 
								R.drawable.frame_gly16, 
								R.drawable.frame_gly17,
								R.drawable.frame_gly18, 
								R.drawable.frame_gly19,
								R.drawable.frame_gly20,
								R.drawable.frame_gly21,
								R.drawable.frame_gly22, 
								R.drawable.frame_gly23 
								};

		// Same index order as frame_small, so thumbnail i selects frame i.
		int[] frame_large_img = { R.drawable.frame1,
									R.drawable.frame2,
									R.drawable.frame3, 
									R.drawable.frame4,
									R.drawable.frame5, 
									R.drawable.frame6,
									R.drawable.frame7, 
									R.drawable.frame8,
									R.drawable.frame9,
									R.drawable.frame10, 
									R.drawable.frame11,
									R.drawable.frame12, 
									R.drawable.frame13, 
									R.drawable.frame14,
									R.drawable.frame15,
									R.drawable.frame16,
									R.drawable.frame17, 
									R.drawable.frame18,
									R.drawable.frame19, 
									R.drawable.frame20,
									R.drawable.frame21, 
									R.drawable.frame22,
									R.drawable.frame23 };

		for (int i = 0; i < 23; i++) {
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.pic_frame_layout, null);
			final ImageView frame_img = (ImageView) view
					.findViewById(R.id.frame_img);
			frame_img.setId(i);
			frame_img.setImageResource(frame_small[i]);
			frame_img.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			frame_gallery.addView(view);
			frame_img.setOnClickListener(new OnClickListener() 
			 {
				@Override
				public void onClick(View v)
				{
					effapplied=true;
					if (overlayid == frame_large_img[frame_img.getId()]) {
						return;
					}
					overlayid = frame_large_img[frame_img.getId()];
					Image_effect(25);
					try {
						Bitmap filteredimage = mGPUImage.getBitmapWithFilterApplied(pic_result);
						pic_imageview.setImageBitmap(filteredimage);
					} catch (NullPointerException e)
					{
						pic_imageview.setImageBitmap(pic_result);
						mGPUImage.setImage(pic_result);
					} catch (OutOfMemoryError error) 
					{
						pic_imageview.setImageBitmap(pic_result);
						mGPUImage.setImage(pic_result);
						System.gc();
					} catch (Exception e) 
					{
					}
				}
			});
		}

	}
}
