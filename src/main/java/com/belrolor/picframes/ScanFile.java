/*
 * Removes image files from storage and their rows from the MediaStore image table, and asks the
 * media scanner to pick up changes so the phone gallery matches the disk. deleteRecursiveFile
 * walks a tree, filters paths by image extension with accept, deletes files and calls
 * deleteFromGallery for each. deleteFromGallery deletes through the content resolver when
 * MediaStore knows the path, otherwise deletes the file itself and calls refreshGallery. Only
 * deleteRecursiveFile uses the constructor's stored context; the other methods take their own.
 */
package com.belrolor.picframes;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

//--Class to Manage image files in phone--
public class ScanFile {

	/**
	 * Context saved by the constructor, used for content-resolver and scanner calls made from
	 * deleteRecursiveFile.
	 */
	private Context mContext;
	
	public ScanFile(Context con){
		this.mContext = con;
	}
	
	//Method to refresh gallery after saving images
	public void refreshGallery(Context context, String imagepath,int SDK_INT) {
		File file = new File(imagepath);
        // Nothing is scanned or broadcast when the path no longer exists on disk.
        if (file.exists()) {
        	
			// Above API 18 the file is both scanned directly and announced with a scan-file
			// broadcast; at 18 or below the whole external storage root is announced as remounted
			// instead.
			if (SDK_INT > 18) {
				MediaScannerConnection.scanFile(context, new String[] {file.toString() }, null,new MediaScannerConnection.OnScanCompletedListener() {
								public void onScanCompleted(String path,Uri uri) {}
							});

				Intent mediaScanIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				Uri contentUri = Uri.fromFile(file);
				mediaScanIntent.setData(contentUri);
				context.sendBroadcast(mediaScanIntent);
			}

			if (SDK_INT <= 18) {
				context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			}
        }
	}
	
	//Function to Clear the cache
	public void clearCache(Context c,File f){
        try{
            // Any exception thrown during the walk is printed and not passed to the caller.
            DeleteRecursive(c,f);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

	//Function to delete all files in the directory
	void DeleteRecursive(Context context,File fileOrDirectory) {
        // A plain file passed in does nothing here; for a directory, every child is handed to
        // deleteFromGallery, and only children whose path ends in .jpeg, .JPEG, .png or .PNG are
        // also passed back into this method.
        if (fileOrDirectory.isDirectory())
           for (File child : fileOrDirectory.listFiles()){

               if(child.getAbsolutePath().endsWith(".jpeg") || child.getAbsolutePath().endsWith(".JPEG") || child.getAbsolutePath().endsWith(".png") || child.getAbsolutePath().endsWith(".PNG")){
                   DeleteRecursive(context,child);
               }

                deleteFromGallery(context,child.getPath());
           }
    }

	//Function to delete image files recursively
    public void deleteRecursiveFile(File fileOrDirectory) {

		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles()){

				// Extension-filtered: a child that fails accept, including any subdirectory
				// without an image extension, is left untouched.
				if(accept(child.getAbsolutePath())){
					deleteRecursiveFile(child);
					deleteFromGallery(mContext, child.getPath());
				}

			}
		else{

			// A single file is deleted only when accept matches its path; it is then removed from
			// MediaStore and rescanned so the gallery drops it.
			if(accept(fileOrDirectory.getAbsolutePath())){
				fileOrDirectory.delete();
				deleteFromGallery(mContext, fileOrDirectory.getPath());

				MediaScannerConnection.scanFile(mContext,
						new String[]{fileOrDirectory.getPath().toString()}, null,
						new MediaScannerConnection.OnScanCompletedListener() {
							public void onScanCompleted(String path, Uri uri) {
							}
						}
				);

			}

		}
	}

	//To include extensions of all image types
	private boolean accept(String name){

		// Matches only all-lowercase or all-uppercase extensions, so "photo.JPG" and "photo.jpg"
		// pass but "photo.Jpg" does not.
		if(name.endsWith(".jpeg") || name.endsWith(".jpg")
			|| name.endsWith(".JPEG") || name.endsWith(".JPG") || name.endsWith(".BMP")
			|| name.endsWith(".bmp") || name.endsWith(".png") || name.endsWith(".PNG")){
			return true;
		}

		return false;
	}

	//Function to delete an image from the gallery using content resolver
	private void deleteFromGallery(Context context,String imagepath){

		// Looks the image up by its file path in the DATA column, asking only for the row id.
		String WHERE = MediaStore.Images.Media.DATA + " = ?";
		String[] projection = new String[] { MediaStore.Images.ImageColumns._ID };
		String[] WHERE_ARGS = new String[] { imagepath };
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mResolver = context.getContentResolver();
		Cursor c = mResolver.query(mImageUri,projection,WHERE,WHERE_ARGS,null);
					
		// When a row exists, deleting it by its content URI lets MediaStore remove the entry; when
		// none exists the file is deleted directly and the gallery refresh is requested.
		if(c.moveToFirst()){
			long _id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
			Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, _id);
			mResolver.delete(deleteUri, null, null);
		}else{
			File f = new File(imagepath);
			f.delete();
			int Build_Version = Build.VERSION.SDK_INT;
			refreshGallery(context.getApplicationContext(),imagepath,Build_Version);
		}
		
		c.close();
		
	}

	
}
