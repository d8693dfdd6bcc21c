// Stand-in for the Sendbird chat SDK (com.sendbird.android), which the registry does not serve.
// Only the members the app calls. It keeps messages locally and connects no one.
package com.sendbird.android;

public class Member extends User {
    public Member(User user) { super(user.userId, user.nickname, user.profileUrl); }
}
