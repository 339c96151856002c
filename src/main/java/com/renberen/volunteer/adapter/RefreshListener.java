/*
 * Declares a single no-argument refresh action, the same shape as RefreshCallback.
 */
package com.renberen.volunteer.adapter;

public interface RefreshListener
{
    public void refresh();
}
