/*
 * Hosts the online help chat. It reads the order id, help origin, help type and deeplink flag from
 * the launching intent and hands the first three to a ChatFragment. It registers itself as both
 * the toolbar navigation listener and the fragment's back listener. Every exit passes through
 * onBackPressed, which either routes to the shop list for a deeplink launch or reports the close
 * with an origin of "tap" or "flow".
 */
package com.renretix.activities.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobmedianet.appetito24.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.presenter.PresenterContract;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;

public class ChatActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick, ChatActivityListener{

    @BindView(R.id.custom_primary_toolbar)
    CustomPrimaryToolbar toolbar;

    /**
     * Origin value reported when the fragment, not the user, asks to close the chat.
     */
    private final String origin_flow = "flow";
    /**
     * Origin reported on close; it stays "tap" unless onBackFromFragment switches it to "flow".
     */
    private String origin = "tap";
    private boolean openFromDeeplink = false;

    private String helpOrigin;
    private String helpType;
    private Long orderId;

    /**
     * There is no presenter at activity level; the chat presenter lives in ChatFragment.
     */
    @Override
    protected PresenterContract getPresenter() {
        return null;
    }

    @Override
    public void initializeInjector() {
        RenreTix app = (RenreTix) this.getApplication();
        app.getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renretix.R.layout.activity_chat);
        // Binding must follow setContentView so the toolbar view exists to be found.
        ButterKnife.bind(this);

        // Extras are read first because addFragment passes orderId, helpOrigin and helpType on to
        // the fragment.
        getBundleInfo();
        addFragment();

        configureToolbarNavigationClickListener();
    }

    private void addFragment() {
        ChatFragment chatFragment = ChatFragment.newInstance(orderId,helpOrigin,helpType);
        chatFragment.setChatActivityListener(this);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), chatFragment, R.id.fragment_container);
    }

    private void configureToolbarNavigationClickListener() {
        toolbar.setNavigationClickListener(ChatActivity.this);
    }

    public static Intent getIntent(Activity activity) {
        return new Intent(activity, ChatActivity.class);
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackFromFragment() {
        // Marks the close as fragment-driven before backing out, so the closed event carries
        // "flow" instead of "tap".
        this.origin = origin_flow;
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A deeplink launch leads on to the shop list and sends no closed event; otherwise the
        // event is sent with the current origin.
        if(openFromDeeplink)
            navigationUtils.gotoShopList(this);
        else GenericEventsGTMHandler.getInstance().sendOnlineHelpClosed(this.getApplicationContext(),origin);
    }

    private void getBundleInfo() {
        // Each extra is read only if its key exists, so missing ones leave orderId and the help
        // strings null and openFromDeeplink false.
        if(getIntent().getExtras()!= null){
            if(getIntent().getExtras().containsKey("order_id")){
                orderId = getIntent().getExtras().getLong("order_id");
            }
            if(getIntent().getExtras().containsKey("origin")) {
                helpOrigin = getIntent().getExtras().getString("origin");
            }
            if(getIntent().getExtras().containsKey("type")){
                helpType = getIntent().getExtras().getString("type");
            }
            if(getIntent().getExtras().containsKey("open_from_deeplink")){
                openFromDeeplink = getIntent().getExtras().getBoolean("open_from_deeplink");
            }
        }
    }
}
