/*
 * Lets adapters ask their hosting activity to reload; CircleAdapter casts its activity to this
 * type.
 */
package com.renberen.volunteer.adapter;

public interface RefreshCallback
{
    void refresh();
}
