/*
 * Opens the shop list of one channel. getIntent puts the channel and its query into the extras.
 * onCreate passes those same extras as the arguments of a new FragmentItemChannels. The fragment
 * reads this activity's injected fields when it builds its presenter.
 */
package com.renretix.activities.restaurantchannel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renretix.R;
import com.renretix.activities.BaseActivity;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import javax.inject.Inject;

/**
 * Hosts the shop list of one channel (FragmentItemChannels). The channel and its query come in the
 * extras "channel_selected" and "channel_query", as for the channels screen.
 */
public class RestaurantChannelActivity extends BaseActivity {

    /**
     * Package-private so the members injector and FragmentItemChannels, both in this package, can
     * reach them; the fragment reads currentState, verticalTextManager, shopListConverter and
     * initialDataManager.
     */
    @Inject
    ShopUtils shopUtils;
    @Inject
    CurrentState currentState;
    @Inject
    ImageLoader imageLoader;
    @Inject
    VerticalTextManager verticalTextManager;
    @Inject
    ShopListConverter shopListConverter;
    @Inject
    InitialDataManager initialDataManager;

    public static Intent getIntent(Context context, Channel channel, RestaurantsForFilterQueryParameters queryParameters) {
        Intent intent = new Intent(context, RestaurantChannelActivity.class);
        // The fragment reads these keys back with getSerializable and getParcelable, so the key
        // names and value types here must stay in step with it.
        intent.putExtra("channel_selected", channel);
        intent.putExtra("channel_query", queryParameters);
        return intent;
    }

    @Override
    public void initializeInjector() {
        getUiComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_channel);
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.restaurant_channel_container, FragmentItemChannels.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
