package com.renretix.baseui.deprecated.pager;

/**
 * The data of a row that an IComponent shows.
 */
@Deprecated
public interface IViewHolderModel {
}
