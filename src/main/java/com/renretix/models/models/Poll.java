/*
 * Gson-mapped poll record holding an id and its Spanish text. Only the id has a setter, and
 * toString prints both fields.
 */
package com.renretix.models.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Poll implements Serializable {
    /**
     * A fixed serial version keeps previously serialized polls readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -4976995690206963257L;

    @SerializedName("id")
    Long id;

    @SerializedName("spanishText")
    String spanishText;

    public Long getId() {
        return id;
    }

    public String getSpanishText() {
        return spanishText;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    @Override
    public String toString() {
        return "Poll{" +
                "id=" + id +
                ", spanishText='" + spanishText + '\'' +
                '}';
    }
}
