/*
 * Declares the callbacks a launcher screen offers to its collaborators: error handling, filter
 * clicks, toolbar, header and footer visibility, navigation-menu locking, loading and closing,
 * scrolling and news-feed icon refresh. It holds no behaviour; implementers supply all of it.
 */
package com.renretix.shoplist.ui.interaction;

import com.renretix.models.enums.OpenOrigin;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.location.Area;
import com.renretix.models.models.location.Street;

import javax.annotation.Nullable;

public interface LauncherActivityInteraction {

    void onError();

    void onFoodFilterClick(@Nullable OpenOrigin openOrigin);

    void onRefineFilterClick(boolean isFromToolbar);

    void onCollapsedToolbar();

    void showHeaderDefaultData();

    /**
     * These three overloads take an Address, an Area or a Street; Java picks one at compile time
     * from the argument's static type.
     */
    void showHeaderLocationData(Address address);

    void showHeaderLocationData(Area address);

    void showHeaderLocationData(Street street);

    void setToolbarTitle(String title);

    void unlockNavigationMenu();

    void lockNavigationMenu();

    void openHeaderLocation();

    void viewDestroyAndCreate();

    void showToolbar();

    void hideToolbar();

    void hideFooter();

    void loadMenu();

    void closeNavigationMenu();

    void scrollToTop();

    void updateNewsFeedIcon();
}
