/*
 * Shows one album's images in a grid. The image list and the album name are read from the fragment
 * arguments when the view is created. Tapping a cell first checks that the image decodes as a
 * bitmap, then passes it to SelectImagesActivity. The image goes to changeImage when
 * mClickedFrameCount is positive, and to addImage otherwise. mGalleryAdapter is static, so it
 * holds the adapter from the most recently created view of any instance.
 */
package com.belrolor.picframes;

import android.app.Fragment;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belrolor.picframes.model.Image;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GalleryFragment extends Fragment {

	private GridView galleryGridView;
	/**
	 * Static, so the reference outlives this fragment and is overwritten by each onCreateView.
	 */
	public static ImageGalleryAdapter mGalleryAdapter;
	private SelectImagesActivity mActivity;
	private int RES_IMAGE = 100;
    List<Image> particularFoldImagess;
    private String strFolderName;

	/**
	 * Needed when the system recreates the fragment. A fragment built here without arguments fails
	 * in onCreateView at getArguments().
	 */
	public GalleryFragment() {
	}

	public GalleryFragment(List<Image> particularFoldImagess, String strFolderName) {
        this.strFolderName = strFolderName;
        this.particularFoldImagess = particularFoldImagess;
        // Kept in the arguments too, so that the fragment the system recreates shows the same album.
        Bundle arguments = new Bundle();
        // The cast throws ClassCastException unless the list's runtime class implements
        // Serializable.
        arguments.putSerializable("images", (Serializable) particularFoldImagess);
        arguments.putString("folder", strFolderName);
        setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gallery_fragment, container, false);
		// Unchecked cast; the arguments are the only source of the list, so a recreated fragment
		// shows the same images.
		particularFoldImagess = (List<Image>) getArguments().getSerializable("images");
		strFolderName = getArguments().getString("folder");
		galleryGridView = (GridView) view.findViewById(R.id.gallery_grid);
		mActivity = (SelectImagesActivity) getActivity();
		mGalleryAdapter = new ImageGalleryAdapter(getActivity(),
				particularFoldImagess);

		galleryGridView.setAdapter(mGalleryAdapter);
        TextView header = (TextView) getActivity().findViewById(R.id.titleActionBar);
        header.setText(strFolderName);

		galleryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Image card = mGalleryAdapter.getItem(position);
				// The check decodes the full image on the UI thread before accepting the tap.
				if(verifyImageHeightAndWidth(card)){
                    // A positive mClickedFrameCount sends the image to changeImage with that
                    // value; zero or below adds it instead.
                    if (mActivity.mClickedFrameCount > 0) {
                        mActivity.changeImage(card, mActivity.mClickedFrameCount);
                    } else {
                        mActivity.addImage(card);
                    }
				}else{
					Toast.makeText(getActivity(), "Image format not supported.Please select other image 2",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		return view;
	}

    /**
     * Matches only the .GIF and .gif endings, and throws on a null name.
     */
    public boolean dontAccept(String fileName) {
        // returns true for GIF files, which are not accepted
        return fileName.endsWith(".GIF") || fileName.endsWith(".gif");
    }

	/**
	 * Returns true exactly when the image decodes. A real bitmap always has non-negative
	 * dimensions, so only a null bitmap, whose getWidth throws into the catch, gives false.
	 */
	private boolean verifyImageHeightAndWidth(Image image){
		boolean valid = false;
		InputStream inputStream = null;
        Uri imagesUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getId());
        try {
			inputStream = getActivity().getContentResolver().openInputStream(imagesUri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// If opening the stream failed, inputStream is null and decodeStream returns null, which
		// leads to false below.
		Bitmap myBitmap = BitmapFactory.decodeStream(inputStream);
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Log.i("imagePath: "+image.getPath(), "Slideshow");
		try{
			if (myBitmap.getWidth() >= 0 && myBitmap.getHeight() >= 0) {
				valid = true;
			}
		}catch(Exception e){
			valid = false;
		}
		return valid;

	}

	public class ImageGalleryAdapter extends ArrayAdapter<Image> {

		Context context;

		public ImageGalleryAdapter(Context context, List<Image> images) {
			super(context, 0, images);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewholder = null;
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(
						R.layout.gallery_fragment_thumbnail, null);
				viewholder = new ViewHolder(convertView);
				convertView.setTag(viewholder);
			} else {
				viewholder = (ViewHolder) convertView.getTag();
			}

			Image card = getItem(position);

            // The content URI is rebuilt from the image id for each cell.
            Uri imagesUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,particularFoldImagess.get(position).getId());

            Glide.with(context)
			.load(imagesUri)						//Loads the image
			.thumbnail(0.1f)						//Loads a 10% size version first, which is faster than the full one
			.dontAnimate()							//for not animating the image
			.centerCrop()							//Crops the image
			.placeholder(R.drawable.place_holder_gallery)   //The placeholder image till the actual loaded
			.error(R.drawable.no_image)			//incase no image loaded
			.into(viewholder.mThumbnail);

			return convertView;
		}

	}

	class ViewHolder {

		FrameLayout root;
		ImageView mThumbnail;
		Uri uri;

		public ViewHolder(View view) {
			root = (FrameLayout) view.findViewById(R.id.root);
			mThumbnail = (ImageView) view.findViewById(R.id.thumbnail_image);
		}
	}
	class LoadImagesToGalaryView extends AsyncTask<Void, Void, List<Uri>> {

		@Override
		protected List<Uri> doInBackground(Void... params) {
			List<Uri> result = new ArrayList<>();
            
		    return result;
		}

		@Override
		protected void onPostExecute(List<Uri> result) {
			super.onPostExecute(result);
			if (result != null && result.size() > 0) {
				int size = result.size();
			}
		}
	}
}
