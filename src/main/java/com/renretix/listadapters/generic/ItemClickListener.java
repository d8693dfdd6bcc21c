package com.renretix.listadapters.generic;

/**
 * Told which item of an ItemAdapter was tapped.
 */
public interface ItemClickListener {

    void onItemClick(Object item);
}
