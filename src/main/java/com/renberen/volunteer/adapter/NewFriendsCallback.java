/*
 * Lets NewFriendsAdapter ask its host activity to reload after a friend request is agreed or
 * rejected.
 */
package com.renberen.volunteer.adapter;

public interface NewFriendsCallback {
	void onDataChanged();
}
