package com.belrolor.editor.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.veritas1.HorizontalSlideColorPicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.bramerel.sharekit.SaveBitmapInStorage;
import com.belrolor.editor.R;
import com.belrolor.editor.adapters.CustomAdapterFont;
import com.belrolor.editor.adapters.SnappingRecyclerView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

/* Fragment to add text stickers over the image */
public class TextFragment extends FileFragment implements View.OnClickListener, TextWatcher {
    public static final int LAYOUT_ID=R.layout.text_fragment;

    private EffectsClickListner listner;
    private KProgressHUD progressHUD;

    private ImageView edit_imageview,edittext_done,closeText,saveText;
    private RelativeLayout textclrfnt_lay;
    private RelativeLayout stickerContainer;
    private EditText edit_text;
    private TextView textColor,text_font,text_new;
    private HorizontalSlideColorPicker colorPicker;
    private SnappingRecyclerView textrecyclerView;
    private FloatingActionButton btn_share_text;


    private StickerView stickerView;
    public String colors;

    private TextSticker sticker;

    // initially white
    private int initialcolor =Color.WHITE ;
    private Typeface initialfont;
    private String editValues="";
    private boolean valueClicked=false;
    private Bitmap srcBitmap;

    //flag set when a new text sticker was added and the final bitmap has to be created
    private boolean saveOriginalBitmap =false;

    boolean fontClicked=false;

    Uri srcUri;


    @Override
    public void onClick(View v){

        if(v.getId() == R.id.text_new){
            fontClicked=false;
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
            textclrfnt_lay.setVisibility(View.VISIBLE);
            textrecyclerView.setVisibility(View.INVISIBLE);
            edittext_done.setVisibility(View.INVISIBLE);

            try{
                edit_text.requestFocus();
                valueClicked =false;
                // getText replaces the current sticker with a new one and clears the EditText. The
                // flag below makes done render and save a new bitmap.
                getText();

                //Adding text sticker to the image for the first time
                saveOriginalBitmap=true;

            }catch (Exception e){
                e.printStackTrace();
            }

            //hiding the keyboard if the keyboard is visible and stickerView is clicked;
        }else if(v.getId() == R.id.stickerContainer1){
            fontClicked=false;
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Closes the keyboard and disables the stickers when the area around them is tapped.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            stickerView.enableAll(false);
            stickerView.invalidate();

            //hiding the keyboard if the keyboard is visible and edittext_done image is clicked only in case of text fragment ;
        } else if(v.getId()== R.id.edittext_done){
            fontClicked=false;
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0); //hide keyboard

            if(colorPicker.getVisibility()==View.VISIBLE){
                colorPicker.setVisibility(View.INVISIBLE);
            }else if(text_font.getVisibility()==View.VISIBLE){
                textrecyclerView.setVisibility(View.INVISIBLE);
            }
            textclrfnt_lay.setVisibility(View.VISIBLE);
            edittext_done.setVisibility(View.INVISIBLE);

            //If the text_color Textview is clicked set visibiity of font textview invisible and color picker visible
        }else if (v.getId()==R.id.text_color){
            fontClicked=false;
            // Only shows the picker and installs its listener; the color is applied when the
            // picker reports a change.
            changeTextColor();
        }else if(v.getId()==R.id.text_font){
            fontClicked=true;
            stickerView.enableAll(true);
            stickerView.invalidate();

            textrecyclerView.setVisibility(View.VISIBLE);
            textclrfnt_lay.setVisibility(View.INVISIBLE);
            edittext_done.setVisibility(View.VISIBLE);

            textrecyclerView.enableViewScaling(true);
            // The current sticker is handed to both the recycler and the adapter, so a font choice
            // applies to whichever sticker was last added or tapped.
            textrecyclerView.params(getContext(), stickerView, sticker);

            CustomAdapterFont fo = new CustomAdapterFont(getContext(), stickerView, sticker);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            textrecyclerView.setLayoutManager(linearLayoutManager);
            textrecyclerView.setAdapter(fo);

        }else if(v.getId() == R.id.img_text_clear){
            fontClicked=false;
            removeFragment();
        }
        else if(v.getId()==R.id.img_text_done){
            fontClicked=false;
            // Runs before setResult captures stickerContainer, so the capture is taken with the
            // stickers disabled.
            stickerView.enableAll(false);
            stickerView.invalidate();
            // Disabled so repeated taps cannot start more saves. SaveTask.onPostExecute enables it
            // again.
            saveText.setEnabled(false);
            setResult();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //back press button on fragment
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();

    }

    /*This method creates a copy of image over stickerView
    and scale to the original sizes of the incoming bitmap
    */
    private Bitmap getBitmap(View view){
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
        // The capture has the container's on-screen size and is scaled up or down to the source
        // size. Example: a 540x720 container over a 1080x1440 source is scaled by 2, so the text
        // lands in the same relative place.
        return Bitmap.createScaledBitmap(returnedBitmap,srcBitmap.getWidth(),srcBitmap.getHeight(),true);
    }

    /**
     * This returns the two mentioned bitmap by image overlay
     * @param bmp1 represents the background bitmap
     * @param bmp2 represents the foreground bitmap
     */
    private Bitmap overlay(Bitmap bmp1,Bitmap bmp2){
        //getting bitmap overlay to save it to gallery
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(),bmp1.getHeight(),bmp1.getConfig());
        // The result takes bmp1's size and config. Both layers are drawn from the origin with no
        // scaling, so bmp2 must already match bmp1's size.
        Canvas canvas=new Canvas(bmOverlay);
        //adding first layer image and setting from x and y position
        canvas.drawBitmap(bmp1,new Matrix(),null);
        //adding second layer image and setting from x and y position
        canvas.drawBitmap(bmp2,new Matrix(),null);
        return bmOverlay;
    }

    /*Creates the final bitmap
      by overlaying the sticker view on the source bitmap
      and returns a mutable copy of it
    */
    private Bitmap createFinalBmp(){
        //Bmp1= src bitmap
        //Bmp2=sticker view bitmap overlaid to add text
        Bitmap bmp1 = srcBitmap;
        // srcBitmap is not recycled here because clearBitmaps does that after the save. The two
        // intermediates are recycled below and only the mutable ARGB_8888 copy is returned.
        Bitmap bmp2 = getBitmap(stickerContainer);
        //final overlaid image
        Bitmap bmOverlay= overlay(bmp1,bmp2);

        //storing the edited image content to a bitmap and return it
        Bitmap newbmpOverlay =Bitmap.createBitmap(bmOverlay.getWidth(),bmOverlay.getHeight(),bmOverlay.getConfig());
        Canvas comboImage = new Canvas();
        comboImage.setBitmap(newbmpOverlay);
        comboImage.drawBitmap(bmOverlay, 0f, 0f,null);
        Bitmap finalbmp = newbmpOverlay.copy(Bitmap.Config.ARGB_8888,true);
        recycleBitmap(bmOverlay);
        recycleBitmap(newbmpOverlay);
        return finalbmp;
    }

    private void clearBitmaps(){
        //recycling the source bitmap
        recycleBitmap(srcBitmap);
    }

    /**
     * to hide progress while saving the image to storage
     */
    private void hideLoading(){
        progressHUD.dismiss();
    }

    /**
     * to show progress while saving the image to storage
     */
    private void showLoading(){
        // Not cancellable, so the user cannot dismiss the dialog while the save runs. It stays up
        // until hideLoading.
        progressHUD.setCancellable(false);
        progressHUD.setLabel("Please wait...");
        progressHUD.setDetailsLabel("");
        progressHUD.show();

    }

    //saves the bitmap and applies listener events after the processing is done
    private void setResult(){
        try{
            // Only true after text_new added a sticker. Otherwise done returns the original
            // srcPath without rendering or saving. The flag is cleared right after the save
            // starts, so a second done call skips the render.
            if(saveOriginalBitmap){
                Bitmap resultBitmap = createFinalBmp();
                new SaveTask(resultBitmap).execute();
                //if this conditions is true we do not process similar task again and re use the saved bitmap to avoid performance issues
                saveOriginalBitmap=false;
            }else{
                //if the capture bitmap already exists then we set result without processing the bitmap again;
                this.setResult(getArguments().getString("srcPath"));
            }

        }catch (Exception e){
            // Any failure while building or starting the save is reported to the listener as a
            // cancel.
            e.printStackTrace();
            removeFragment();
        }

    }

    //notifies the listener and removes the current fragment
    private void setResult(final String srcPath){
        // The listener is notified before the removal transaction is committed.
        if(this.listner !=null){
            listner.onEffectApplied(srcPath);
        }
        //remove the text fragment
        Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    //changes the text color according to the user preference via color picker
    private void changeTextColor(){

        colorPicker.setVisibility(View.VISIBLE);
        textclrfnt_lay.setVisibility(View.INVISIBLE);
        edittext_done.setVisibility(View.VISIBLE);

        colorPicker.setOnColorChangedListener(new HorizontalSlideColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(String colorCode) {
                stickerView.enableAll(true);
                stickerView.invalidate();
                colors=colorCode;

                try{
                    // With no sticker yet, the color is only stored in initialcolor and applied to
                    // the next sticker as text is typed. An unparseable color code throws and is
                    // logged without changing anything.
                    if(sticker !=null){
                        if(stickerView.getCurrentSticker() instanceof TextSticker){
                            sticker= (TextSticker) stickerView.getCurrentSticker();
                        }
                        initialcolor=Color.parseColor(colorCode);
                        sticker.seteditedcolor(initialcolor);
                    }
                    // if no sticker is clicked default initial color is set
                    else{
                        initialcolor=Color.parseColor(colors);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    //initializin the sticker view with custom text with sticker parameters
    private void initStickerView() {

        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.controlBorders(true,true);
        stickerView.setConstrained(false);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {

            @Override
            public void onStickerAdded(Sticker sticker) {
                stickerView.enableAll(true);
                if(sticker instanceof  TextSticker){
                    TextSticker textSticker = (TextSticker)sticker;
                    // Stores the sticker's current text as its edited text as soon as it is added.
                    textSticker.seteditedtext(textSticker.getText().toString());
                }
            }

            @Override
            public void onStickerClicked(Sticker sticker) {

                try{
                    //if user clears the text sticker on runtime
                    if(TextFragment.this.sticker.getText()!=null && TextFragment.this.sticker.getText().equals("Enter text here..")){
                        TextFragment.this.sticker.seteditedtext("");
                        TextFragment.this.sticker.setTextColor(initialcolor);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                stickerView.enableAll(true);
                if(sticker instanceof TextSticker){
                    valueClicked =true;
                    TextSticker textSticker = (TextSticker)sticker;
                    // editValues is loaded from the tapped sticker so later typing appends to its
                    // existing text. initialcolor takes the sticker's color so keystrokes keep it.
                    editValues=textSticker.getText().toString();
                    TextFragment.this.sticker= textSticker;

                    edit_text.requestFocus();

                    InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                    editValues=TextFragment.this.sticker.getText().toString();
                    initialcolor=TextFragment.this.sticker.getTextColor();

                    TextFragment.this.sticker.seteditedtext(editValues);
                }else{
                    // A non-text sticker here makes the cast throw, since sticker is typed as
                    // TextSticker.
                    TextFragment.this.sticker= (TextSticker) sticker;
                    TextFragment.this.sticker.seteditedcolor(initialcolor);
                }

                //if the sticker view is clicked hiding the colorpicker and edittext and showing the layout
                colorPicker.setVisibility(View.INVISIBLE);
                edittext_done.setVisibility(View.INVISIBLE);
                textclrfnt_lay.setVisibility(View.VISIBLE);
                textrecyclerView.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onStickerDeleted(Sticker sticker) {
                // resetting the text color to white if the current sticker still has the hint color
                valueClicked=false;
                if(sticker instanceof TextSticker){
                    // "#66E2D1D1" is the placeholder color that getText gives a new sticker, so a
                    // match means the sticker was never recolored. In that case initialcolor goes
                    // back to white for the next sticker. This reads the fragment's current
                    // sticker, not the deleted one passed in.
                    if (TextFragment.this.sticker.getTextColor()==Color.parseColor("#66E2D1D1"))
                    {
                        initialcolor=Color.WHITE;
                    }
                    textclrfnt_lay.setVisibility(View.VISIBLE);
                    colorPicker.setVisibility(View.INVISIBLE);
                    textrecyclerView.setVisibility(View.INVISIBLE);
                    edittext_done.setVisibility(View.INVISIBLE);
                }
            }
            @Override public void onStickerDoubleTapped(Sticker sticker) { }
            @Override public void onStickerDragFinished(Sticker sticker){ }
            @Override public void onStickerZoomFinished(Sticker sticker) { }
            @Override public void onStickerFlipped(Sticker sticker) { }
        });


    }
    //notifies the listener of the cancellation and removes this fragment
    public void removeFragment() {
        if(this.listner!=null){
            this.listner.onEffectCancel();
        }
        try {
            // commit throws once the activity state is saved, for example after
            // onSaveInstanceState. The fallback commitAllowingStateLoss still removes the fragment
            // in that case.
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().remove(this).commit(); // This we have taken to close the fragment ,once its work is done
        } catch (Exception e) {
            e.printStackTrace();
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    //Bundled arguments are parsed in this method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LAYOUT_ID,container,false);

        progressHUD = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        edit_imageview=(ImageView)view.findViewById(R.id.edit_imageview_text);
        edittext_done=(ImageView)view.findViewById(R.id.edittext_done);
        textclrfnt_lay=(RelativeLayout)view.findViewById(R.id.textclrfnt_lay);
        edit_text=(EditText)view.findViewById(R.id.edit_text);
        colorPicker=(HorizontalSlideColorPicker)view.findViewById(R.id.color_hpicker);
        textrecyclerView=(SnappingRecyclerView)view.findViewById(R.id.recycler_view);
        btn_share_text=(FloatingActionButton)view.findViewById(R.id.btn_share_text);
        closeText=(ImageView)view.findViewById(R.id.img_text_clear);
        saveText=(ImageView)view.findViewById(R.id.img_text_done);
        text_new=(TextView)view.findViewById(R.id.text_new);
        stickerView=(StickerView)view.findViewById(R.id.sticker_view1);
        stickerContainer=(RelativeLayout)view.findViewById(R.id.stickerContainer1);
        textColor=(TextView)view.findViewById(R.id.text_color);
        text_font=view.findViewById(R.id.text_font);

        //on Click Listeners to create a dynamic stickertext and to clear it
        stickerContainer.setOnClickListener(this);
        text_new.setOnClickListener(this);
        edittext_done.setOnClickListener(this);
        text_font.setOnClickListener(this);
        textColor.setOnClickListener(this);
        closeText.setOnClickListener(this);
        saveText.setOnClickListener(this);

        //Default Text Font color properties
        this.initialfont=Typeface.DEFAULT;
        edit_text.setTextColor(initialcolor);
        edit_text.addTextChangedListener(this);

        //hiding the share button in text fragment
        btn_share_text.setVisibility(View.INVISIBLE);

        //Text clear implementation on the close ImageView
        closeText.setOnClickListener(this);
        closeText.setVisibility(View.VISIBLE);

        //showing the done icon
        saveText.setVisibility(View.VISIBLE);

        //loading the source bitmap
        srcUri=Uri.parse(getArguments().getString("srcUri"));
        // From Android Q the image is read through the content resolver using srcUri. Older
        // versions decode the file at srcPath. A failed decode leaves srcBitmap null and shows the
        // toast below.
        try{
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                try(ParcelFileDescriptor pfd=getActivity().getContentResolver().openFileDescriptor(srcUri,"r")){
                    srcBitmap=BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(),null,new BitmapFactory.Options());
                }catch (IOException e){
                    e.printStackTrace();
                }
            }else{
                //decoding the bitmap from the source path passed in the arguments
                this.srcBitmap = BitmapFactory.decodeFile(getArguments().getString("srcPath"));

            }
        }catch (Exception e){
            e.printStackTrace();
            srcBitmap = null;
            // On an exception the listener gets a cancel and the fragment is removed, though this
            // method still returns its view.
            removeFragment();
        }

        initStickerView();
        if(srcBitmap!=null && !srcBitmap.isRecycled()){
            edit_imageview.setImageBitmap(srcBitmap);
            //matching the sticker container size to the displayed image bounds
            edit_imageview.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                try{
                    // Maps the drawable's intrinsic size through the image matrix so the sticker
                    // container covers only the drawn image, not the letterboxing. Example: a
                    // 2000x1000 drawable fitted into a 1000px wide view gives 1000x500. This runs
                    // on every global layout pass.
                    RectF actualImageBounds = new RectF(0,0,
                            edit_imageview.getDrawable().getIntrinsicWidth(),
                            edit_imageview.getDrawable().getIntrinsicHeight());
                    edit_imageview.getImageMatrix().mapRect(actualImageBounds);
                    stickerContainer.getLayoutParams().height=(int)actualImageBounds.height();
                    stickerContainer.getLayoutParams().width=(int) actualImageBounds.width();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            });
        }else{
            Toast.makeText(getContext(),"Unsupported file...",Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    //TextWatcher callbacks updating the text sticker while typing
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        try{
            stickerView.invalidate();
            // Reapplied on every keystroke so typing replaces the placeholder color set in getText
            // with initialcolor. If sticker is still null, the catch only logs the failure.
            sticker.seteditedcolor(initialcolor);
        }catch (Exception e){
            e.printStackTrace();
        }

        // valueClicked is true only after an existing TextSticker was tapped; then editValues,
        // seeded from that sticker's text, is what gets written back. Otherwise the sticker simply
        // mirrors the whole EditText content.
        if(valueClicked){
            //editing sticker text dynamically
            try{
                // In edit mode the characters newly inserted at "start" are appended to
                // editValues. When the field gets shorter, the same number of characters is
                // dropped from the end of editValues. An empty editValues stays empty.
                if(count>=before){
                    editValues= editValues+charSequence.subSequence(start+before,start+count);
                }else{
                    editValues=editValues.substring(0,Math.max(0,editValues.length()-(before-count)));
                }
            }catch (Exception e){
                if(editValues.length()>0){
                    editValues=editValues.substring(0,editValues.length()-1);
                }
            }
            sticker.seteditedtext(""+editValues);
        }else if(sticker!=null){
            //the initial text entry
            sticker.seteditedtext(""+charSequence);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    //initial text sticker gets loaded to the view by using the text_new ImageView Svg
    private void getText() {
        // Each call makes a fresh sticker with the placeholder hint and color and a text size
        // range of 18 to 98. Earlier stickers stay in stickerView.
        sticker = new TextSticker(getContext());
        edit_text.setText("");
        sticker.getHeight();
        sticker.setTextHint("Enter text here..");
        sticker.setMaxTextSize(98);
        sticker.setMinTextSize(18);
        sticker.seteditedfont(initialfont);
        // onStickerDeleted compares against this exact value.
        sticker.seteditedcolor(Color.parseColor("#66E2D1D1"));
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        stickerView.addSticker(sticker);
    }

    public void setOnEfectClickListner(EffectsClickListner listner){
        this.listner=listner;
    }

    //interface effect click listener to handle events while fragment disappears
    public interface EffectsClickListner{
        void onEffectCancel();
        void onEffectApplied(String srcPath);
    }

    /**
     * save bitmap using SaveBitmapInStorage while user click on tick button
     **/
    private class SaveTask extends AsyncTask<Void,Void,String> {
        private Bitmap resultBitmap;

        public SaveTask(Bitmap resultBitmap) {
            this.resultBitmap = resultBitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //showing an progress dialog async
            showLoading();
        }

        @Override
        protected String doInBackground(Void... params) {
            String filePath=null;
            try{
                if (resultBitmap != null) {
                    SaveBitmapInStorage bitmapSaver = new SaveBitmapInStorage(getActivity());
                    // A null bitmap or a failed save returns null, which onPostExecute treats as a
                    // cancel.
                    Uri uri = bitmapSaver.saveTemp(resultBitmap, true);
                    filePath = uri.getPath();
                }
            }catch (NullPointerException e){
                resultBitmap=null;
                e.printStackTrace();
            }catch (Exception e){
                resultBitmap=null;
                e.printStackTrace();
            }
            return filePath;
         }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //dismiss the progress dialog
            hideLoading();

             // srcBitmap is recycled on both paths, because the fragment is removed either way and
             // never draws it again.
             try{
                 //clearing bitmaps once it gets saved
                 edit_imageview.setImageDrawable(null);
                 clearBitmaps();
                 saveText.setEnabled(true);
                 //saved file path is extracted from the task
                 if (result!=null){
                     // Reports the saved temp file's path in place of the original srcPath.
                     setResult(result);
                 }else{
                     removeFragment();
                 }
             }catch (NullPointerException e){
                 e.printStackTrace();
             } catch (Exception e){
                 e.printStackTrace();
             }

        }
    }
}
