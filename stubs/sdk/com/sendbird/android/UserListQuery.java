// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class UserListQuery {
    public interface UserListQueryResultHandler { void onResult(List<User> list, SendBirdException e); }

    private int limit = 20;
    private boolean done;

    UserListQuery() { }

    public void setLimit(int limit) { this.limit = limit; }
    public boolean isLoading() { return false; }

    /** Only the current user is known locally; the first page holds it, later pages are empty. */
    public void next(UserListQueryResultHandler handler) {
        List<User> list = new ArrayList<>();
        User current = SendBird.getCurrentUser();
        if (!done && current != null && limit > 0) list.add(current);
        done = true;
        handler.onResult(list, null);
    }
}
