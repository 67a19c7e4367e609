/*
 * Builds and runs a subscription paywall inside an AppCompatActivity. It inflates the layout,
 * shows plan rows based on a stored mode, fills their price text from the billing lifecycle's
 * loaded product details, and starts a purchase for the chosen plan. The constructor attaches the
 * shared BillingClientLifecycle to the activity lifecycle and opens default shared preferences.
 * getView then builds the view and ends by calling subscriptionView, which either fills prices or
 * finishes the activity. The row clicks in onClick record the chosen plan in clicked_val, which
 * the continue button later hands to buy.
 */
package com.evnonex.subscription.Subscription;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.appbar.AppBarLayout;
import com.evnonex.subscription.Adapter.SliderAdapterExample;
import com.evnonex.subscription.BillingLifecyle.BillingClientLifecycle;
import com.evnonex.subscription.BillingLifecyle.MonthlyProductDetailsPoJo;
import com.evnonex.subscription.Model.SliderItem;
import com.evnonex.subscription.R;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

public class Subscription implements View.OnClickListener {

    /**
     * Selected plan index passed to buy: onClick sets 0 for the monthly row, 1 for yearly and 2
     * for weekly. It starts at 1 to match the yearly circle that getView marks active. Mode "3"
     * changes it to 2 because only the weekly row is shown then.
     */
    int clicked_val = 1;
    /**
     * Caller-managed flag read through isPurchasedDialogShown and written by setPurchasedDialog;
     * closePurchase resets it to false.
     */
    boolean purchaseClosed = false;
    private AppCompatActivity context;
    private RelativeLayout purchaseView;
    private RecyclerView recyclerView;
    private TextView privacypolicy, termsuse;
    private TextView cancelSub;
    private TextView continue_btn;
    private String subremoteVal;
    private Boolean isClicked = false;
    LinearLayout linear_weekback, linear_monthback;
    TextView offerImg_week, offerImage;
    private String remoteVal;
    private String title;
    private TextView startyearly, startmonthly, startweekly;
    private String desc;
    private ImageView circle_yr_active, circle_month_inactive, circle_wk_inactive;
    private LinearLayout offlayout_yearly, ll_monthly, ll_weekly;
    /**
     * Rebuilt from scratch on every setDetailsToPurchase call, so bullets never accumulate across
     * calls.
     */
    private List<String> prductDetails;
    private ImageView close_purchase;
    private AppBarLayout appBarLayout;
    private BillingClientLifecycle billingClientLifecycle;
    private SharedPreferences.Editor editor;
    private SharedPreferences msharedPreferences;
    MonthlyProductDetailsPoJo monthlyProductDetailsPoJo;
    /**
     * When true, closing the screen calls subBottomNavView.bottomNavgVisibile() once and then
     * clears this flag, so later closes skip the call.
     */
    boolean bottomNav;
    /**
     * Written only by setSubscriptionclosecallback; the close paths read the separate lower-case
     * subBottomNavView field set by setBottomNavigationView.
     */
    SubBottomNavView SubBottomNavView;
   public VideoView videoView;
   private SliderView sliderview;
    SubBottomNavView subBottomNavView;
    /**
     * The billing lifecycle is added as an observer right away, so it receives this activity's
     * lifecycle events even before getView is called.
     */
    public Subscription(AppCompatActivity context) {
        this.context = context;
        billingClientLifecycle = getBillingClientLifecycle();
        this.context.getLifecycle().addObserver(billingClientLifecycle);
        msharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = msharedPreferences.edit();

    }

    /**
     * Obtained through getInstance with the application rather than the activity, so the instance
     * is not tied to this activity's context.
     */
    public BillingClientLifecycle getBillingClientLifecycle() {
        return BillingClientLifecycle.getInstance(context.getApplication());
    }

    /**
     * Each call inflates a fresh layout and rebinds every view field, so the fields always point
     * at the most recently returned view. The caller is responsible for attaching it.
     */
    public View getView() {
        // A missing preference falls back to mode "1", which shows all three plans.
        subremoteVal = msharedPreferences.getString("subscriptionmode","1");
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout params in the XML are not applied
        // until the caller adds the view to a container.
        View view = layoutInflater.inflate(R.layout.yoga_subscrption_test1, null);
        purchaseView = view.findViewById(R.id.subscrptnLayout);
purchaseView.setVisibility(View.VISIBLE);
        Log.d("SUB_REMOTE", "getView: "+ subremoteVal);
        View cancelSubscription = view.findViewById(R.id.cancel_subscription);
        cancelSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manage-subscriptions page is opened only when the lifecycle holds a non-null
                // purchases value; its query carries this app's package name and
                // BillingClientLifecycle.productID. Otherwise a short toast is shown.
                if (billingClientLifecycle.purchases != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://play.google.com/store/account/subscriptions?package=" + context.getApplicationContext().getPackageName() +
                            "&sku=" + BillingClientLifecycle.productID));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context.getApplicationContext(), "Not purchased", Toast.LENGTH_SHORT).show();
                }

            }
        });
        videoView = view.findViewById(R.id.video_view);
        sliderview = view.findViewById(R.id.imageSlider);
        setupVideoView(videoView);
        setUpSlider();
        circle_yr_active = view.findViewById(R.id.circle_active_yr);
        // Yearly is pre-marked as selected so the UI agrees with the initial clicked_val of 1.
        circle_yr_active.setImageResource(R.drawable.done_active);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        circle_month_inactive = view.findViewById(R.id.circle_month_inactive);
        circle_wk_inactive = view.findViewById(R.id.circle_wk_inactive);
        offlayout_yearly = view.findViewById(R.id.ll_yeraly);
        linear_monthback = view.findViewById(R.id.dumymonthly);
        linear_weekback = view.findViewById(R.id.dumyweekly);
        offlayout_yearly.setOnClickListener(this);
        // myImageViewText and offerImage both end up referring to the same view, which the mode
        // switch below shows or hides.
        myImageViewText = view.findViewById(R.id.myImageViewText);
        View shine = view.findViewById(R.id.shine);
        // The shine animation restarts itself from onAnimationEnd, so it keeps playing for as long
        // as the view exists.
        shineAnimation(shine);
        ll_weekly = view.findViewById(R.id.ll_weekly);
        ll_weekly.setOnClickListener(this);
        ll_monthly = view.findViewById(R.id.ll_monthly);
        ll_monthly.setOnClickListener(this);
        startmonthly = view.findViewById(R.id.startmonthly);
        startyearly = view.findViewById(R.id.startyearly);
        offerImage = view.findViewById(R.id.myImageViewText);

        startweekly = view.findViewById(R.id.startweekly);
        close_purchase = (ImageView) view.findViewById(R.id.close_purchase);
        close_purchase.setOnClickListener(this);
         appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
             // The value -1 marks "not yet measured"; the total scroll range is read on the first
             // callback and then cached.
             int scrollRange = -1;
             @Override
             public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                 if (scrollRange == -1) {
                     scrollRange = appBarLayout.getTotalScrollRange();
                 }
                 // verticalOffset runs from 0 down to minus the scroll range, so the sum reaches 0
                 // only when the bar is fully collapsed. For example, a range of 300 and an offset
                 // of -300 tints the close icon white; any smaller collapse tints it black.
                 if (scrollRange + verticalOffset == 0) {
                     close_purchase.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                 } else {
                     close_purchase.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                 }
             }
         });
        termsuse = (TextView) view.findViewById(R.id.termsuse);
        termsuse.setOnClickListener(this);
        privacypolicy = (TextView) view.findViewById(R.id.privacypolicy);
        privacypolicy.setOnClickListener(this);
        continue_btn = (TextView) view.findViewById(R.id.cont_btn);
        continue_btn.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.productList);
        Log.e("TAG", "remote subval in subscription: " + subremoteVal);
        Log.e("TAG", "purchaseView in subscription: " + purchaseView.getVisibility());

        // Which plans are shown depends on the stored subscription mode
        if (purchaseView.getVisibility() == View.VISIBLE) {
            switch (subremoteVal) {
                case "1":
                    ll_weekly.setVisibility(View.VISIBLE);
                    ll_monthly.setVisibility(View.VISIBLE);
                    offlayout_yearly.setVisibility(View.VISIBLE);
                    offerImage.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    ll_weekly.setVisibility(View.GONE);
                    ll_monthly.setVisibility(View.GONE);
                    offlayout_yearly.setVisibility(View.VISIBLE);
                    offerImage.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    // Weekly becomes the default selection here because the yearly row, which is
                    // marked active earlier, is hidden in this mode.
                    clicked_val = 2;
                    circle_wk_inactive.setImageResource(R.drawable.done_active);
                    ll_weekly.setBackgroundResource(R.drawable.button_line);
                    ll_weekly.setVisibility(View.VISIBLE);
                    ll_monthly.setVisibility(View.GONE);
                    offlayout_yearly.setVisibility(View.GONE);
                    offerImage.setVisibility(View.GONE);
                    break;
                case "4":

                    ll_weekly.setVisibility(View.VISIBLE);
                    ll_monthly.setVisibility(View.GONE);
                    offlayout_yearly.setVisibility(View.VISIBLE);
                    offerImage.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Must run after every view lookup above, because it writes bullets into recyclerView and
        // prices into startmonthly, startyearly and startweekly.
        subscriptionView();


        return view;
    }


    TextView myImageViewText;

    /**
     * Loops the animation manually: starting the same Animation again in onAnimationEnd replays it
     * without end.
     */
    private void shineAnimation(View shine) {
        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.left_right);
        shine.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shine.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void setupVideoView(VideoView videoView)
    {
        // Builds an android.resource URI that points at the bundled raw video in this package.
        String uriPath = "android.resource://" + context.getPackageName() +"/" + R.raw.nature_tree_landscape;
        videoView.setVideoURI(Uri.parse(uriPath));
        videoView.start();
        // Looping is set in onPrepared because the MediaPlayer is only handed over once the video
        // is prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });

    }
    /**
     * Fills the slider with three captioned items that share one image URL, then attaches the
     * adapter.
     */
    void setUpSlider() {

        final SliderAdapterExample adapter = new SliderAdapterExample(context);
        SliderItem sliderItem1;
        sliderItem1 = new SliderItem("Unlock Your Creativity with Premium Video Editing Features!", "https://images.pexels.com/photos/4148930/pexels-photo-4148930.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1");
        adapter.addItem(sliderItem1);
        sliderItem1 = new SliderItem("Upgrade to Pro and Transform Your Videos Today!", "https://images.pexels.com/photos/4148930/pexels-photo-4148930.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1");
        adapter.addItem(sliderItem1);
        sliderItem1 = new SliderItem("Access Exclusive Tools: Subscribe to Edit like a Pro!", "https://images.pexels.com/photos/4148930/pexels-photo-4148930.jpeg?auto=compress&cs=tinysrgb&w=1260&h=750&dpr=1");
        adapter.addItem(sliderItem1);
        sliderview.setSliderAdapter(adapter);


    }


    /**
     * Re-fetches and re-registers the billing lifecycle if the field is null. In either branch, a
     * null billingClient shows a toast and finishes the hosting activity; otherwise prices are
     * filled through callPurchaseView.
     */
    public void subscriptionView() {
        if (billingClientLifecycle == null) {
            billingClientLifecycle = getBillingClientLifecycle();
            context.getLifecycle().addObserver(billingClientLifecycle);
            if (billingClientLifecycle.billingClient == null) {
                Toast.makeText(context, "service disconnected..", Toast.LENGTH_SHORT).show();
                context.finish();
            } else {
                Log.e("CollagemakerSub", "billingClientLifecycle.billingClient --null if sub ");
                Log.e("CollagemakerSub", "billing client --null");
                callPurchaseView(billingClientLifecycle);
            }
        } else {
            Log.e("CollagemakerSub", "billing client not null");
            if (billingClientLifecycle.billingClient != null) {
                Log.e("CollagemakerSub", "billingClientLifecycle.billingClient not null ");
                callPurchaseView(billingClientLifecycle);
            } else {
                Toast.makeText(context, "something went wrong", Toast.LENGTH_SHORT).show();
                context.finish();
            }
        }
    }


    /**
     * The parameter shadows the field of the same name, so the null branch assigns
     * this.billingClientLifecycle explicitly.
     */
    private void callPurchaseView(BillingClientLifecycle billingClientLifecycle) {
        Log.e("TAG", "sub callPurchaseView");
        // Null-lifecycle path: it shows toasts that depend on connectivity, restores the bottom
        // navigation once if requested, and hides the purchase view.
        if (billingClientLifecycle == null) {
            this.billingClientLifecycle = getBillingClientLifecycle();
            context.getLifecycle().addObserver(billingClientLifecycle);
            Log.e("TAG", "service disconnected.please login");
            Toast.makeText(context.getApplicationContext(), "service disconnected.please login to google service", Toast.LENGTH_SHORT).show();
            if (isConnectedToInternet(context)) {
                Toast.makeText(context.getApplicationContext(), "service disconnected.please login to google service", Toast.LENGTH_SHORT).show();
                if (bottomNav) {
                    subBottomNavView.bottomNavgVisibile();
                    bottomNav = false;
                }
            } else {
                Toast.makeText(context.getApplicationContext(), "Please check Internet connection", Toast.LENGTH_SHORT).show();
                if (bottomNav) {
                    subBottomNavView.bottomNavgVisibile();
                    bottomNav = false;
                }
            }
            purchaseView.setVisibility(View.GONE);
        } else {
            // The bullet list is filled before the price check, so the bullets appear even when
            // product details have not loaded yet.
            setDetailsToPurchase();
            // A null LiveData value means product details are not loaded; in that case only a
            // toast appears and the price labels keep their layout text.
            if (billingClientLifecycle.skusWithSkuDetails.getValue() == null) {
                Toast.makeText(context, "Pls Check the Internet Connection", Toast.LENGTH_SHORT).show();
            } else {
                // Details are looked up by product id: skuList index 0 fills the monthly label,
                // index 1 the yearly label and index 2 the weekly label.
                if (SubIDs.skuList.get(0) != null) {
                    setPurchaseDetailsMYW(billingClientLifecycle.skusWithSkuDetails.getValue().get(SubIDs.skuList.get(0)), startmonthly);
                }
                if (SubIDs.skuList.get(1) != null) {
                    setPurchaseDetailsMYW(billingClientLifecycle.skusWithSkuDetails.getValue().get(SubIDs.skuList.get(1)), startyearly);
                }
                if (SubIDs.skuList.get(2) != null) {
                    setPurchaseDetailsMYW(billingClientLifecycle.skusWithSkuDetails.getValue().get(SubIDs.skuList.get(2)), startweekly);
                }
            }
        }
    }

    /**
     * Returns true as soon as any network reports the CONNECTED state. It returns false when there
     * is no ConnectivityManager, no network info, or any exception.
     */
    public boolean isConnectedToInternet(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }


    /**
     * Reads only the first subscription offer and its pricing phases. Billing periods are ISO 8601
     * durations such as "P1W", where index 1 is the count digit and index 2 the unit letter passed
     * to getThedateformat.
     */
    private void setPurchaseDetailsMYW(ProductDetails skuDetails, TextView skuPrice) {
        String getPrice = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();

        Log.e("priceingphase", skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice() + "");
        String offerid = (skuDetails.getSubscriptionOfferDetails().get(0)).getOfferId();
        Log.e("OfferId", skuDetails.getSubscriptionOfferDetails().get(0).getOfferId() + "");
        // For a first-phase period of "P1M", charAt(2) is 'M', which gives " Month", so the
        // default text reads "Start Now, <price>/ Month".
        String daty = getThedateformat(skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod().charAt(2));
        // For the "weekly-discount" offer the label uses the first phase's formatted price and
        // unit. The second phase is read here, so this offer is expected to have at least two
        // phases.
        if (offerid != null && offerid.equals("weekly-discount")) {
            double FirstPrice = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
            double secondPrice = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getPriceAmountMicros();
            System.out.println("baseprice" + secondPrice);
            skuPrice.setText("Start Now, " + getPrice + "/" + daty);

        } else if (offerid != null && offerid.equals("freetrial")) {
            String freetrialget = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
            Log.e("TAG_free", freetrialget + " ");
            if (freetrialget != null) {
                if (!freetrialget.isEmpty()) {
                    String dataty = getThedateformat(freetrialget.charAt(2));
                    String afterprice = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getFormattedPrice();
                    String aftercharactor = skuDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(1).getBillingPeriod();
                    String aftercharactorset = getThedateformat(aftercharactor.charAt(2));
                     // Only the single character at index 1 is used as the trial count.
                     skuPrice.setText(freetrialget.charAt(1) + dataty + " Free Trial, then " + afterprice + "/" + aftercharactorset);
                } else {
                    skuPrice.setText("Start Now, " + getPrice + "/" + daty);
                }
            } else {
                skuPrice.setText("Start Now, " + getPrice + "/" + daty);
            }
        } else {
            skuPrice.setText("Start Now, " + getPrice + "/" + daty);
        }
    }

    /**
     * Maps an ISO duration unit letter in either case to a display word with a leading space; any
     * other character gives null.
     */
    private String getThedateformat(Character ch) {
        switch (ch) {
            case 'w':
                return " Week";
            case 'W':
                return " Week";
            case 'y':
                return " Year";
            case 'Y':
                return " Year";
            case 'd':
                return " Days";
            case 'D':
                return " Days";
            case 'm':
                return " Month";
            case 'M':
                return " Month";
            default:
                return null;
        }
    }

    /**
     * Builds the fixed three-item feature list and installs a new vertical adapter on recyclerView
     * on every call.
     */
    private void setDetailsToPurchase() {
        Log.e("TAG", "calling setDetailsToPurchase method");

        String[] bulletPoints = {
                "Ad-free experience",
                "Access to all content",
                "Access to upcoming content"
        };

        prductDetails = new ArrayList<>();
        for (String element : bulletPoints) {
            prductDetails.add(element);
        }
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        final ProductListBilling productListBilling = new ProductListBilling(context, prductDetails);
        recyclerView.setAdapter(productListBilling);

    }

    /**
     * Plain holders for title and description; the getters return null until these setters have
     * run.
     */
    private void setSubScriptionDesc(String desc) {
        this.desc = desc;
    }

    private void setSubScriptionTitle(String title) {
        this.title = title;
    }

    public String getSubScriptionDesc() {
        return desc;
    }

    public String getSubScriptionTitle() {
        return title;
    }

    /**
     * Hides the purchase view and clears purchaseClosed. If setBottomNavigationView requested it,
     * the bottom navigation is restored once.
     */
    public void closePurchase() {
        purchaseClosed = false;
        purchaseView.setVisibility(View.GONE);
        if (bottomNav) {
            subBottomNavView.bottomNavgVisibile();
            bottomNav = false;
        }
    }

    void setSubscriptionclosecallback(SubBottomNavView obj) {
        this.SubBottomNavView = obj;
    }

    /**
     * When bottomNav is true, subBottomNavView must be non-null, because closePurchase and
     * callPurchaseView call bottomNavgVisibile on it.
     */
    public void setBottomNavigationView(SubBottomNavView subBottomNavView, boolean bottomNav) {
        this.subBottomNavView = subBottomNavView;
        this.bottomNav = bottomNav;
    }

    public void setPurchasedDialog(boolean purchaseClosed) {
        this.purchaseClosed = purchaseClosed;
    }

    public boolean isPurchasedDialogShown() {
        return purchaseClosed;
    }

    /**
     * Dispatches clicks by view id. Each plan row activates its own circle, outlines itself with
     * button_line and resets the other two rows. The yearly row resets to border_sub; the monthly
     * and weekly rows reset to "#0000ffff", an ARGB value with zero alpha, so they become
     * transparent.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Log.e("id_num", id + "");
        if (id == R.id.ll_monthly) {
            circle_month_inactive.setImageResource(R.drawable.done_active);
            circle_yr_active.setImageResource(R.drawable.inactive_circle);
            circle_wk_inactive.setImageResource(R.drawable.inactive_circle);
            ll_monthly.setBackgroundResource(R.drawable.button_line);
            offlayout_yearly.setBackgroundResource(R.drawable.border_sub);
            ll_weekly.setBackgroundColor(Color.parseColor("#0000ffff"));
            clicked_val = 0;
        } else if (id == R.id.ll_yeraly) {
            circle_month_inactive.setImageResource(R.drawable.inactive_circle);
            circle_yr_active.setImageResource(R.drawable.done_active);
            circle_wk_inactive.setImageResource(R.drawable.inactive_circle);
            ll_monthly.setBackgroundColor(Color.parseColor("#0000ffff"));
            offlayout_yearly.setBackgroundResource(R.drawable.button_line);
            ll_weekly.setBackgroundColor(Color.parseColor("#0000ffff"));
            clicked_val = 1;
        } else if (id == R.id.ll_weekly) {
            circle_month_inactive.setImageResource(R.drawable.inactive_circle);
            circle_yr_active.setImageResource(R.drawable.inactive_circle);
            circle_wk_inactive.setImageResource(R.drawable.done_active);
            ll_weekly.setBackgroundResource(R.drawable.button_line);
            offlayout_yearly.setBackgroundResource(R.drawable.border_sub);
            ll_monthly.setBackgroundColor(Color.parseColor("#0000ffff"));
            clicked_val = 2;
        } else if (id == R.id.close_purchase) {
            // Closing is delayed by 500 ms on the looper of the thread running onClick, which is
            // the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    closePurchase();
                }
            }, 500);
        } else if (id == R.id.termsuse) {
            Log.d("SUBSCRIPTION", "onClick: terms use");
            // Opens the terms page in an external viewer through ACTION_VIEW.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/terms-of-use/")));
        } else if (id == R.id.privacypolicy) {
            Log.d("SUBSCRIPTION", "onClick: privacy");
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/privacy-policy/")));
        } else if (id == R.id.cont_btn) {
            // Starts the purchase for whichever plan index clicked_val currently holds, which is 1
            // (yearly) if the user never tapped a row and the mode is not "3".
            billingClientLifecycle.buy(context, clicked_val);

        }
    }
}
