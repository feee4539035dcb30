/*
 * Holds one mutable string that callers set and read back unchanged; it is null until first set.
 */
package com.seldefen.android.model.bean;

public class BannerDBean {

    private String shareInviteFriend;

    public String getShareInviteFriend() {
        return shareInviteFriend;
    }

    public void setShareInviteFriend(String shareInviteFriend) {
        this.shareInviteFriend = shareInviteFriend;
    }
}
