/*
 * Three fixed values naming where a view-all section click happened.
 */
package com.renretix.handlers.gtmtracking

enum class SectionClickPlace {
    VIEW_ALL_CELL, VIEW_ALL_LINK, VIEW_ALL_SECTIONS_LIST
}
