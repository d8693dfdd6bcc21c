/*
 * Holds a swimlane's fields as tracking data. The Swimlane constructor copies the id, total,
 * count, name, code, strategy, personalization flag and type value. The longer constructors chain
 * through it, adding the position and then the full-content label. The view and the
 * full-visibility flag come only from setters. The name, code and strategy getters return "(not
 * set)" in place of null, and getView falls back to VIEW_SHOP_LIST.
 */
package com.renretix.models.tracking;

import com.renretix.models.models.shopping.shop.Swimlane;

import java.io.Serializable;

@Deprecated
public class TrackingSwimlane implements Serializable {

    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int position;
    private long swimLaneId;
    private String type;
    private int total;
    private int count;
    private String name;
    private String code;
    private String strategy;
    private boolean personalized;
    private String fullContentSwimlane;
    private boolean fullVibilitySwimlane;
    private String view;

    /**
     * The value getView returns when view is null or empty; VIEW_SWIMLANE is the other label
     * defined for setView.
     */
    public static final String VIEW_SHOP_LIST = "shop_list";
    public static final String VIEW_SWIMLANE = "swimlane";

    public TrackingSwimlane(){

    }

    /**
     * Leaves position, view, fullContentSwimlane and fullVibilitySwimlane at their defaults of 0,
     * null, null and false. swimlane.getType() must not be null, because its value is read
     * directly.
     */
    public TrackingSwimlane(Swimlane swimlane){
        setSwimLaneId(swimlane.getId());
        setTotal(swimlane.getTotal());
        setCount(swimlane.getCount());
        setName(swimlane.getName());
        setCode(swimlane.getCode());
        setStrategy(swimlane.getStrategy());
        setPersonalized(swimlane.isPersonalized());
        setType(swimlane.getType().getValue());
    }

    public TrackingSwimlane(Swimlane swimlane, int position) {
        this(swimlane);
        this.position = position;
    }

    public TrackingSwimlane(Swimlane swimlane, int position, String fullContentSwimlane) {
        this(swimlane, position);
        this.fullContentSwimlane = fullContentSwimlane;
    }

    public String getCode() {
        return code == null ? "(not set)" : code;
    }

    public int getCount() {
        return count;
    }

    public String getFullContentSwimlane() {
        return fullContentSwimlane;
    }

    public String getName() {
        return name == null ? "(not set)" : name;
    }

    public int getPosition() {
        return position;
    }

    public String getStrategy() {
        return strategy == null ? "(not set)" : strategy;
    }

    public long getSwimLaneId() {
        return swimLaneId;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Unlike the name, code and strategy getters, this returns the stored value as is, null
     * included, with no "(not set)" substitute.
     */
    public String getType() {
        return type;
    }

    /**
     * Falls back to the "shop_list" view when no view has been set.
     *
     * @return return the label for the view.
     */
    public String getView() {
        if(view==null || view.isEmpty()){
            return VIEW_SHOP_LIST;
        } else {
            return view;
        }
    }

    /**
     * Reads the raw code field, so it is false both when getCode would return "(not set)" and when
     * the code is empty.
     */
    public boolean hasData() {
        return code != null && !code.isEmpty();
    }

    public boolean isFullVibilitySwimlane() {
        return fullVibilitySwimlane;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFullContentSwimlane(String fullContentSwimlane) {
        this.fullContentSwimlane = fullContentSwimlane;
    }

    public void setFullVibilitySwimlane(boolean fullVibilitySwimlane) {
        this.fullVibilitySwimlane = fullVibilitySwimlane;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonalized(boolean personalized) {
        this.personalized = personalized;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setSwimLaneId(long swimLaneId) {
        this.swimLaneId = swimLaneId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setView(String view) {
        this.view = view;
    }
}
