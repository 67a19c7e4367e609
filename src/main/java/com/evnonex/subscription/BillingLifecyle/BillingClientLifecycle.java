package com.evnonex.subscription.BillingLifecyle;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.evnonex.subscription.Subscription.SubIDs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one Play Billing connection of the app, observed by each screen's lifecycle. It loads the
 * three subscriptions named by SubIDs, learns the active purchases from the store, starts the
 * purchase flow, and is the only writer of the premium preferences ("dialog_flag",
 * "subscription", "purchaseonResume"), always from what the store reports.
 */
public class BillingClientLifecycle implements DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    private static final String TAG = "BillingLifecycle";
    private static volatile BillingClientLifecycle INSTANCE;

    /**
     * Product id of the active subscription, null while the store reports none.
     */
    public static String productID;

    private final Application app;
    public BillingClient billingClient;
    /**
     * The active purchases the store reported, null until it reports one.
     */
    public List<Purchase> purchases;
    /**
     * Product details by product id, null until the store answers the query.
     */
    public MutableLiveData<Map<String, ProductDetails>> skusWithSkuDetails = new MutableLiveData<>();

    private BillingClientLifecycle(Application app) {
        this.app = app;
        billingClient = BillingClient.newBuilder(app)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(this);
    }

    /**
     * The one instance of the given application.
     */
    public static BillingClientLifecycle getInstance(Application app) {
        if (INSTANCE == null || INSTANCE.app != app) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null || INSTANCE.app != app) {
                    INSTANCE = new BillingClientLifecycle(app);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryProductDetails();
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    private void queryProductDetails() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : SubIDs.skuList) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }
        if (products.isEmpty()) {
            return;
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                (billingResult, productDetailsList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Map<String, ProductDetails> map = new HashMap<>();
                        for (ProductDetails details : productDetailsList) {
                            map.put(details.getProductId(), details);
                        }
                        skusWithSkuDetails.postValue(map);
                    }
                });
    }

    public void queryPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                (billingResult, purchaseList) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        processPurchases(purchaseList, false);
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchaseList) {
        Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode());
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            processPurchases(purchaseList, true);
        }
    }

    /**
     * Keeps the purchased ones and acknowledges those not yet acknowledged. A purchased one makes
     * the app premium; a fresh one from the purchase flow also sets "purchaseonResume" so the screen
     * that opened the paywall finishes its save on return. Only the store's full list (not the
     * flow's update) can end premium.
     */
    private void processPurchases(List<Purchase> purchaseList, boolean fromFlow) {
        List<Purchase> active = new ArrayList<>();
        for (Purchase purchase : purchaseList) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                active.add(purchase);
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken()).build(),
                            result -> Log.d(TAG, "acknowledge: " + result.getResponseCode()));
                }
            }
        }
        if (active.isEmpty() && fromFlow) {
            return;
        }
        boolean premium = !active.isEmpty();
        purchases = premium ? active : null;
        productID = premium ? active.get(0).getProducts().get(0) : null;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        editor.putBoolean("dialog_flag", premium);
        editor.putBoolean("subscription", premium);
        if (fromFlow) {
            editor.putBoolean("purchaseonResume", true);
        }
        editor.apply();
    }

    /**
     * Starts the store's purchase flow for plan planIndex of SubIDs.skuList (0 monthly, 1 yearly,
     * 2 weekly) with its first offer. Nothing starts while the store has not given the product.
     */
    public void buy(AppCompatActivity activity, int planIndex) {
        Map<String, ProductDetails> detailsMap = skusWithSkuDetails.getValue();
        ProductDetails details = detailsMap == null ? null : detailsMap.get(SubIDs.skuList.get(planIndex));
        if (details == null || details.getSubscriptionOfferDetails() == null || details.getSubscriptionOfferDetails().isEmpty()) {
            Log.e(TAG, "buy: no product details for plan " + planIndex);
            return;
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken())
                .build();
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                .build());
        Log.d(TAG, "launchBillingFlow: " + result.getResponseCode());
    }
}
