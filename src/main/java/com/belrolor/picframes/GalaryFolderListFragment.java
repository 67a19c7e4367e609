/*
 * Loads every image from the device's external MediaStore on a background AsyncTask, newest first,
 * and keeps only rows whose file still exists on disk. The rows are grouped into Folder objects by
 * bucket name. It then fills a ListView with one row per folder, showing the folder's first image
 * as the thumbnail and its image count. The folders field is written by the background task and
 * then read on the UI thread by the list builder, the adapter and the row click handler. Tapping a
 * row swaps a GalleryFragment for that folder into fragHolder and puts it on the back stack. The
 * host activity must be a SelectImagesActivity that has titleActionBar and fragHolder views.
 */
package com.belrolor.picframes;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalretix.ImageCamPicker;
import com.belrolor.picframes.model.Folder;
import com.belrolor.picframes.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class GalaryFolderListFragment extends Fragment {

	private SelectImagesActivity mActivity;
	private Context mContext;
	private List<Folder> folders;
	private List<Image> uris;
	ArrayList<Image> temp = null;
	private List<Uri> listUri;
	private ListView mListView;
	private ProgressDialog dialog;
	ImageCamPicker imgPic;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.galary_folder_fragment, container, false);
		mListView=(ListView)view.findViewById(R.id.listViewImageFolders);
		mContext=getActivity();
		// The cast throws ClassCastException if any other activity hosts this fragment.
		mActivity =(SelectImagesActivity)getActivity();
		Typeface font1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto_light.ttf");
		((TextView)getActivity().findViewById(R.id.titleActionBar)).setText("Album");
		((TextView)getActivity().findViewById(R.id.titleActionBar)).setTypeface(font1);
		// A fresh load runs every time the view is created, and it replaces folders with a newly
		// built list.
		LoadImagesFromGalary mLoadImgsAync=new LoadImagesFromGalary();
		mLoadImgsAync.execute();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// The row position indexes folders directly, because the adapter's getCount is
            	// folders.size().
            	GalleryFragment fragment = new GalleryFragment(folders.get(position).getImages(), folders.get(position).getFolderName());
                // With addToBackStack, Back pops the image grid and returns to this album list.
                getActivity().getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragHolder, fragment)
                        .addToBackStack("")
                        .commit();
            }
        });
    	return view;
	}

    class LoadImagesFromGalary extends AsyncTask<Void, Void, List<Image>> {

        @Override
        protected List<Image> doInBackground(Void... params) {
            //this method is executed on a background thread to load the images

            List<Uri> result = new ArrayList<>();
            Image pic = null ;
            Cursor cursorImages = null;

            try {
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION};
                // Sorting by DATE_ADDED DESC makes each folder's image list newest-first, so image
                // 0, which is used as the thumbnail, is the latest one added.
                cursorImages = mContext.getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                // The capacity is the total row count, though only rows whose file exists are
                // added.
                temp =new ArrayList<Image>(cursorImages.getCount());
                folders = new ArrayList<Folder>();
                while (cursorImages.moveToNext()) {

                    long id = cursorImages.getLong(cursorImages.getColumnIndex(projection[0]));
                    String displayName = cursorImages.getString(cursorImages.getColumnIndex(projection[1]));
                    String fileName = cursorImages.getString(cursorImages.getColumnIndex(projection[2]));
                    String folderName = cursorImages.getString(cursorImages.getColumnIndex(projection[3]));
                    // Index rows whose DATA path has no file on disk are skipped. A null path
                    // makes new File throw, and the catch below then ends the scan with whatever
                    // was collected so far.
                    if (new File(fileName).exists()) {
                        pic = new Image(id, displayName, fileName, false);

                        temp.add(pic);
                        // Images with a null bucket name share one Folder with a null name.
                        Folder folder = getFolder(folderName);
                        if (folder == null) {
                            // A folder is created only when an image is about to be added to it,
                            // so every Folder holds at least one image.
                            folder = new Folder(folderName);
                            folders.add(folder);
                        }
                        folder.getImages().add(pic);
                    }
                    if (!dontaccept(fileName)) {
                        Uri imagesUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        result.add(imagesUri);
                    }


                }
            } catch (Exception e) {
                // Any exception ends the scan early, including a null cursor at getCount. temp
                // then holds the images found so far, or stays null if the failure came before it
                // was created.
                e.printStackTrace();

            } finally {
                if (cursorImages != null && !cursorImages.isClosed()) {
                    cursorImages.close();
                }
            }

            // Returns the Image list, and folders has already been filled as a side effect.
            return temp;
        }

        @Override
        protected void onPostExecute(List<Image> result) {
            super.onPostExecute(result);

            //check first if the result is empty, don't proceed if it is
            if (result != null && result.size() > 0) {
                getListViewItems(result);
            }
        }
    }

    /**
     * Checks only the exact .GIF and .gif endings, so a name ending in .Gif returns false. A null
     * name throws.
     */
    public boolean dontaccept(String fileName) {
        // returns true for GIF files, which are not accepted
        return fileName.endsWith(".GIF") || fileName.endsWith(".gif");
    }
	/**
	 * Builds uris from each named folder's first image, plus a name-to-count table. Folders whose
	 * name is null get no entry, so uris can be shorter than folders.
	 */
	private void getListViewItems(List<Image> result) {
		
		List<String> listString=new ArrayList<String>();
		uris =new ArrayList<Image>();
		@SuppressWarnings("rawtypes")
		Hashtable imageCount=new Hashtable();
		String folderName;
    	for(int i=0;i<folders.size();i++)
    	{
    		folderName=folders.get(i).getFolderName();
    	    if(folderName != null){
    		if(listString.contains(folderName))
    		{
    			
    			int count=(Integer)imageCount.get(folderName);
    			count=count+1;
    			imageCount.remove(folderName);
    			imageCount.put(folderName, count);
    		}
    		else{
    			listString.add(folderName);
    			uris.add(folders.get(i).getImages().get(0));
    			imageCount.put(folderName, 1);
    		}
    	   }
    	}
    	MyGalaryAdapter mAdapter=new MyGalaryAdapter(folders,uris,imageCount);
    	mListView.setAdapter(mAdapter);
 	}
    
    /**
     * Linear scan, so grouping N images over F folders costs up to N×F comparisons. A null name
     * matches the folder whose name is null.
     */
    public Folder getFolder(String folderName) {
        // Grouping N images over F folders costs up to N×F comparisons.
        for (Folder folder : folders) {
            if (folderName == null ? folder.getFolderName() == null : folderName.equals(folder.getFolderName())) {
                return folder;
            }
        }
        return null;
    }
    private String getFolderName(Uri uri){
    	String folderName = null;
    	String[] folders = uri.toString().split("/");
    	int position = folders.length - 2;
    	if(position >= folders.length - 2) folderName = folders[position]; 
    	return folderName;
    	
    }
	class MyGalaryAdapter extends BaseAdapter{
		List<Folder> listFolderName;
		List<Image> listUri;
		@SuppressWarnings("rawtypes")
		Hashtable imageCount;
		@SuppressWarnings("rawtypes")
		public MyGalaryAdapter(List<Folder> listFolderName,List<Image> listUri,Hashtable imageCount){
			super();
			this.listFolderName=listFolderName;
			this.listUri=listUri;
			this.imageCount=imageCount;
		}

		@Override
		public int getCount() {
			// The row count comes from the folder list alone; rows read only listFolderName.
			return listFolderName.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyViewHolder mViewHolder;
			if(convertView==null)
			{
				// Inflating with a null parent drops the layout params declared on the root of the
				// item layout.
				convertView=LayoutInflater.from(mContext).inflate(R.layout.galary_list_items, null);
				mViewHolder=new MyViewHolder();
				mViewHolder.imgViewThumbnail=(ImageView) convertView.findViewById(R.id.imageViewThumbnail);
				mViewHolder.tvFolderName=(TextView)convertView.findViewById(R.id.textViewFolderName);
				convertView.setTag(mViewHolder);
			}else{
				mViewHolder=(MyViewHolder) convertView.getTag();
			}
			// The label is name(count), with the count taken from the folder's image list; a
			// null-named folder with 3 images shows "null(3)".
			mViewHolder.tvFolderName.setText(listFolderName.get(position).getFolderName()+"("+listFolderName.get(position).getImages().size()+")");
			// getDimension returns pixels as a float, and the cast drops the fraction.
			int size = (int) getResources().getDimension(R.dimen.ted_picker_selected_image_height);
			// Index 0 is always present, because folders are created only alongside their first
			// image.
			Uri imagesUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,listFolderName.get(position).getImages().get(0).getId());
			// Using the application context means the load is not tied to this fragment's
			// lifecycle.
			Glide.with(mContext.getApplicationContext())
			.load(imagesUri)
			.override(size, size)
			.dontAnimate()
			.centerCrop()
			.error(R.drawable.no_image)
			.into(mViewHolder.imgViewThumbnail);
			return convertView;
		}
		class MyViewHolder{
			ImageView imgViewThumbnail;
			TextView tvFolderName;
			
		}
	}
}
