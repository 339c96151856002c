/*
 * Lets FriendsAdapter ask its host activity to reload after a friend is deleted.
 */
package com.renberen.volunteer.adapter;

public interface FriendsCallback {
	void onDataChanged();
}
