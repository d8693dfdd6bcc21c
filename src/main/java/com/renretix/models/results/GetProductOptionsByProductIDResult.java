/*
 * Response holding MenuProductOption entries read from the JSON key "data", starting from an empty
 * list.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.product.MenuProductOption;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Get product options for a product
 *
 */
public class GetProductOptionsByProductIDResult extends WSResult implements Serializable {
	@SerializedName("data")
	ArrayList<MenuProductOption> productOptions = new ArrayList<MenuProductOption>();

	/**
	 * A fixed serialVersionUID keeps Java-serialized copies readable while field changes stay
	 * compatible; changing it makes older copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4627025628746320036L;

	public ArrayList<MenuProductOption> getProductOptions() {
		return productOptions;
	}

	public void setProductOptions(ArrayList<MenuProductOption> productOptions) {
		this.productOptions = productOptions;
	}

	@Override
	public String toString() {
		return "GetProductOptionsByProductIDResult [productOptions=" + productOptions + "]";
	}

}
