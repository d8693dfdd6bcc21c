/*
 * Holds one promotion as read from JSON by Gson, with every field kept as a raw string that is not
 * parsed here. Its natural ordering only separates promotions named "2x1" from the rest and puts
 * them first, so sorting a list brings those to the front.
 */
package com.renretix.models.models.shopping.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PizzaPizzaPromotion implements Serializable, Comparable<PizzaPizzaPromotion>
{
    private static final long serialVersionUID = -4976993650206963257L;

    /**
     * Fields are package-private, so other classes in this package can reach them without the
     * accessors.
     */
    @SerializedName("name")
    String name;

    @SerializedName("dispatch")
    String dispatch;

    @SerializedName("description")
    String description;

    @SerializedName("identifier")
    String identifier;

    @SerializedName("schedule")
    String schedule;

    @SerializedName("parameters")
    String parameters;

    /**
     * @return A description of the Promotion
     */
    public String getDescription()
    {
        return description;
    }

    public String getDispatch()
    {
        return dispatch;
    }

    /**
     * @return Identifier of the Promotion
     */
    public String getIdentifier()
    {
        return identifier;
    }

    /**
     * @return Name of the Promotion
     */
    public String getName()
    {
        return name;
    }

    public String getParameters()
    {
        return parameters;
    }

    public String getSchedule()
    {
        return schedule;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setDispatch(String dispatch)
    {
        this.dispatch = dispatch;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setParameters(String parameters)
    {
        this.parameters = parameters;
    }

    public void setSchedule(String schedule)
    {
        this.schedule = schedule;
    }

    /**
     * Sorts "2x1" promotions first; all others compare as equal.
     */
    @Override
    public int compareTo(PizzaPizzaPromotion another)
    {
        // this.name must be non-null. another.name must be non-null unless this name is "2x1".
        if (this.name.equals("2x1") && !"2x1".equals(another.name))
        {
            return -1;
        }
        else if (another.name.equals("2x1") && !this.name.equals("2x1"))
        {
            return 1;
        }
        else if (this.name.equals("2x1") || another.name.equals("2x1"))
        {
            // Reached only when both names are "2x1", so this returns 0.
            return this.name.compareTo(another.name);
        }
        else
        {
            // Neither name is "2x1", so all such promotions tie, and a stable sort such as
            // Collections.sort keeps them in their input order.
            return 0;
        }

    }
}
