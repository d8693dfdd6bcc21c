package com.renretix.models.models.shopping;

import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.PizzaPizzaPromotion;
import com.renretix.models.utils.PizzaPizzaHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds the chosen menu products; each read through getProducts first merges repeated entries.
 */
public class Cart implements Serializable {

	private static final long serialVersionUID = 6920651151721534412L;
	private ArrayList<MenuProduct> mProducts;
	private String clientGuid;
	private boolean featuredProducts;
	private Long featuredProductsId;
	private Long repeatedOrderId;
	ArrayList<PizzaPizzaPromotion> promotions;
	private double subTotal;
	private double voucherDiscount;
	/**
	 * Passed to the pizza-pizza promotion helper; both stay 0 until set.
	 */
	int dayOfWeek = 0;
	int hour = 0;

	public Cart() {
		mProducts = new ArrayList<>();
	}

	/**
	 * Adds a product to the cart. For a pizza-pizza cart it adds one copy with quantity 1 per unit
	 * of the product's quantity and then reapplies the promotion.
	 * @param product the original menu product
	 * @param sunday flag passed on to the promotion helper
	 * @return true if it was added, false if it was not added
	 */
	private boolean addProduct(MenuProduct product, boolean sunday){
		boolean added = false;
		try{
			if(PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizzaCart(promotions)){
				boolean addedCopy = false;
				// In a pizza-pizza cart a product with count 3 becomes three entries of count 1. A
				// count of 0 or less adds nothing, so the method returns false.
				for (int i = 0; i < product.getCount(); i++) {
					MenuProduct menuProduct = (MenuProduct) product.clone();
					menuProduct.setCount(1);
					addedCopy = mProducts.add(menuProduct);
				}
				// The promotion is recomputed once, after every copy is in the list, so it sees
				// the full cart.
				PizzaPizzaHelper.getPizzaPizzaHelper()
								.applyPromo(sunday, mProducts, promotions, getDayOfWeek(), getHour());
				added = addedCopy;
			}
			else{
				added = mProducts.add(product);
			}

		}
		catch (Exception e){
			e.printStackTrace();
		}
		return added;
	}

	/**
	 * Find if the list of MenuProducts has a particular product
	 * @param product the list of MenuProducts
	 * @param idMenuProduct the id of the product being searched
	 * @return the MenuProduct that has the same id or null if not found
	 */
	private MenuProduct getSameClonedProduct(List<MenuProduct> product, Long idMenuProduct) {

		for (MenuProduct cloneProduct : product) {
			if (cloneProduct.getId().equals(idMenuProduct)) {
				return cloneProduct;
			}
		}

		return null;
	}

	private void verifySameProducts() {
		ArrayList<MenuProduct> mClonedProduct = new ArrayList<>();

		/*
		 * Merge repeated products into a single entry by adding up their counts
		 */
		for (MenuProduct product : mProducts) {
			MenuProduct sameCloneProduct;
			// contains relies on MenuProduct.equals, while the entry to merge into is looked up by
			// id.
			if (mClonedProduct.contains(product)) {
				sameCloneProduct = getSameClonedProduct(mClonedProduct, product.getId());
				// The kept entry is changed in place, so two entries of count 1 become one entry
				// of count 2.
				sameCloneProduct.setCount(sameCloneProduct.getCount() + product.getCount());
			}
			else {
				mClonedProduct.add(product);
			}
		}
		mProducts = mClonedProduct;
	}

	/**
	 * Adds a product to the cart; the clientGuid is created when the cart is empty and a product
	 * with an empty guid gets a new one.
	 */
	public boolean add(MenuProduct p, boolean sunday) {
		boolean added = false;
		try {
			// An empty cart creates its guid here, and the guid then lasts until clear().
			if (!hasProducts()) {
				clientGuid = getClientGuid();
			}
			// Only an empty guid is replaced; a null guid stays null.
			if ((p.getGuid() != null && p.getGuid().isEmpty())) {
				p.setGuid(UUID.randomUUID().toString());
			}
			added = addProduct(p, sunday);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		return added;
	}

	public void clear() {
		mProducts.clear();
		if (promotions != null) {
			promotions.clear();
		}
		featuredProducts = false;
		featuredProductsId = null;
		// After clear() this is 0, not null.
		repeatedOrderId = 0L;
		this.clientGuid = null;
	}

	/**
	 * Returns the count of the first entry with this id, or 0 when none has it. No merge runs
	 * first.
	 */
	public int getAddedQuantity(Long productId){
		int quantity = 0;

		for (MenuProduct product : mProducts) {
			if (product.getId().equals(productId)) {
				quantity =  product.getCount();
				break;
			}
		}

		return quantity;
	}

	/**
	 * Created lazily on first read and kept until clear() sets it back to null.
	 */
	public String getClientGuid(){
		if (this.clientGuid == null) {
			clientGuid = UUID.randomUUID().toString();
		}
		return this.clientGuid;
	}

	public int getDayOfWeek () {
		return dayOfWeek;
	}

	public Long getFeaturedProductsId() {
		return featuredProductsId;
	}

	public int getHour () {
		return hour;
	}

	public List<Long> getIdProducts(){
		ArrayList<Long> idProducts = new ArrayList<>();
		// Goes through getProducts, so repeated entries are merged before the ids are collected.
		for(MenuProduct mProduct : getProducts()){
			idProducts.add(mProduct.getId());
		}
		return idProducts;
	}

	/**
	 * Returns the last matching position. When nothing matches it returns 0, the same as a match
	 * at the first position.
	 */
	public int getMenuProductIndex(MenuProduct menuProduct){
		int menuProductIndex  = 0;
		for(int position = 0 ; position < mProducts.size(); position++){
			if(menuProduct.equals(mProducts.get(position))){
				menuProductIndex = position;
			}
		}
		return menuProductIndex;
	}

	public ArrayList<MenuProduct> getProducts() {
		// Every read merges repeated entries and returns the live list, so callers' changes affect
		// the cart.
		verifySameProducts();
		return mProducts;
	}

	public ArrayList<PizzaPizzaPromotion> getPromotions() {
		return promotions;
	}

	public Long getRepeatedOrderId() {
		return repeatedOrderId;
	}

	public boolean hasFeaturedProducts(){
		return featuredProducts;
	}

	public boolean hasProducts(){
		return !mProducts.isEmpty();
	}

	public MenuProduct remove(int index, boolean sunday) {
		// Throws IndexOutOfBoundsException for an index outside the list; the promotion is
		// reapplied only after a removal.
		MenuProduct removeItem = mProducts.remove(index);
		if(PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizzaCart(promotions)){
			PizzaPizzaHelper.getPizzaPizzaHelper()
							.applyPromo(sunday, mProducts, promotions, getDayOfWeek(), getHour());
		}
		return removeItem;
	}

	public boolean remove(MenuProduct product, boolean sunday) {
		boolean removedItem = mProducts.remove(product);
		if(PizzaPizzaHelper.getPizzaPizzaHelper().isPizzaPizzaCart(promotions)){
			PizzaPizzaHelper.getPizzaPizzaHelper()
							.applyPromo(sunday, mProducts, promotions, getDayOfWeek(), getHour());
		}
		return removedItem;
	}

	public void setDayOfWeek (int dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public void setFeaturedProducts(boolean featuredProducts){
		this.featuredProducts = featuredProducts;
	}

	public void setFeaturedProductsId(Long id) {
		this.featuredProductsId = id;
	}

	public void setHour (int hour) {
		this.hour = hour;
	}

	public void setPromotions(ArrayList<PizzaPizzaPromotion> promotions) {
		this.promotions = promotions;
	}

	public void setRepeatedOrderId(Long repeatedOrderId) {
		this.repeatedOrderId = repeatedOrderId;
	}
}
