/*
 * Applies the cart's "2x1" and "Happy Hour" promotions to its products in place, then answers
 * questions about the result. applyPromo resets each product and sorts the promotions. For each
 * promotion whose day and hour schedule covers the cart, it marks matching products through
 * isInPromo, promo, tagPromoIdentifier and promoPrice. Products already claimed are skipped, so
 * earlier promotions in sort order win. The hasHappyHour, hasTwoForOne and totalDiscount methods
 * read those product fields, so they reflect the last applyPromo or calculatePromotions run on the
 * same list.
 */
package com.renretix.models.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;
import com.renretix.models.models.shopping.product.PizzaPizzaPromotion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class PizzaPizzaHelper {
    /**
     * Shared instance, created on the first getPizzaPizzaHelper call; the private constructor
     * leaves that method as the only way to get one.
     */
    private static PizzaPizzaHelper instance;

    private PizzaPizzaHelper() {
    }

    /**
     * Tests each trimmed tag against both the product's section tags and its own tags. Every tag
     * is tested, so when several match, the second element holds the last match in list order.
     * With no match it returns (false, "No"). Example: tags [A, B] on a product tagged with both
     * give (true, B).
     */
    private Pair<Boolean, String> containsTag(MenuProduct menuProduct, ArrayList<String> tags) {
        Pair<Boolean, String> result = new Pair<>(false, "No");
        for (int i = 0; i < tags.size(); ++i) {
            if (menuProduct.getSection().getTags() != null && menuProduct.getSection().getTags().contains(tags.get(i).trim())) {
                result.setFirst(true);
                result.setSecond(tags.get(i).trim());
            }
            if (menuProduct.getTags() != null && menuProduct.getTags().contains(tags.get(i).trim())) {
                result.setFirst(true);
                result.setSecond(tags.get(i).trim());
            }
        }
        return result;
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static PizzaPizzaHelper getPizzaPizzaHelper() {
        if (instance == null) {
            instance =  new PizzaPizzaHelper();
        }

        return instance;
    }

    /**
     * Counts the true slots in the three-slot happy hour list, giving 0 to 3; applyPromo uses a
     * rise in this count to tell that a product filled a new slot.
     */
    private int promoTagsMatchedCount(ArrayList<Boolean> happyHourValidation) {
        int countTrues = 0;
        for (Boolean aBoolean : happyHourValidation) {
            if (aBoolean) {
                countTrues++;
            }
        }

        return countTrues;
    }

    /**
     * Changes the given products in place and also reorders selectedPromotions. A schedule is read
     * as a day range and a time range joined by a colon, each range dash-separated. Parameters are
     * read as comma-separated groups. A product claimed by one promotion is not offered to later
     * ones.
     */
    public void applyPromo(boolean isPickUp, ArrayList<MenuProduct> selectedProducts,
            ArrayList<PizzaPizzaPromotion> selectedPromotions, int cartDayOfWeek, int cartHour) {
        // Remaps day 1 to 8, the value dayMapped gives "D", which places it at the end of the 2 to
        // 8 scale; other values are used as given.
        int dayOfWeek = (cartDayOfWeek == 1) ? 8 : cartDayOfWeek;

        // Runs before any matching, because every pairing step below skips products whose
        // isInPromo is already true.
        for (int i = 0; i < selectedProducts.size(); i++) {
            selectedProducts.get(i).resetPromoDataInProduct();
        }

        // Uses PizzaPizzaPromotion's natural order, which decides which promotion gets first claim
        // on a product.
        Collections.sort(selectedPromotions);

        for (int j = 0; j < selectedPromotions.size(); j++) {
            // Promotions with any other name are ignored.
            if (selectedPromotions.get(j).getName().equals("2x1") || selectedPromotions.get(j).getName()
                    .equals("Happy Hour")) {
                String schedule = selectedPromotions.get(j).getSchedule();
                // Example: for the schedule "L-V:0000-0000", days is "L-V", so firstDay is 2 and
                // secondDay is 6, and a cart on day 4 passes the day test.
                String[] schedulePart = schedule.split(":");
                String days = schedulePart[0];
                String[] daysPart = days.split("-");
                int firstDay = dayMapped(daysPart[0]);
                int secondDay = dayMapped(daysPart[1]);

                // The second clause covers a range that wraps past D. For "V-L" (6-2), it matches
                // days 6 through 8 and day 2.
                if ((dayOfWeek >= firstDay && dayOfWeek <= secondDay) || (secondDay < firstDay
                        && (dayOfWeek >= firstDay || dayOfWeek <= secondDay))) {
                    String time = schedulePart[1];

                    String[] timePart = time.split("-");

                    timePart[0] = timePart[0].trim();
                    int initialHour = Integer.parseInt(timePart[0]);
                    int finalHour = Integer.parseInt(timePart[1]);

                    // The pair "0000" and "0000" matches any hour. Otherwise cartHour is compared
                    // with the parsed bounds, inclusive at both ends. A range whose end is below
                    // its start wraps, so bounds 22 and 2 match cartHour 23 and 1 but not 12.
                    if ((timePart[0].equals("0000") && timePart[1].equals("0000")) || (cartHour
                            >= initialHour && cartHour <= finalHour) || (finalHour < initialHour
                            && (cartHour >= initialHour || cartHour <= finalHour))) {
                        ArrayList<Boolean> happyHourValidation = null;
                        ArrayList<String> validTags = new ArrayList<>();
                        Pair<Boolean, String> validatePromotionTag = null;
                        String[] parameters = null;

                        // Happy Hour parameters have two tags joined by "&" before the comma and
                        // "|"-separated tags after it, so "A&B,C|D" gives validTags [A, B, C, D].
                        // A 2x1 uses only the first comma group, as a single tag.
                        if (selectedPromotions.get(j).getName().equals("Happy Hour")) {
                            parameters = selectedPromotions.get(j).getParameters().split(",");
                            validTags.add(parameters[0].split("&")[0].trim());
                            validTags.add(parameters[0].split("&")[1].trim());
                            String[] temp = parameters[1].split("\\|");
                            for (int i = 0; i < temp.length; i++) {
                                validTags.add(temp[i].trim());
                            }
                        } else {
                            validTags.add(selectedPromotions.get(j).getParameters().split(",")[0].trim());
                        }

                        // happyHourValidation is rebuilt for each candidate k, so no slot carries
                        // over between groups.
                        for (int k = 0; k < selectedProducts.size(); k++) {
                            happyHourValidation = new ArrayList<>();
                            happyHourValidation.add(false);
                            happyHourValidation.add(false);
                            happyHourValidation.add(false);

                            validatePromotionTag = containsTag(selectedProducts.get(k), validTags);
                            // Product k starts a pair or group only if it carries a valid tag and
                            // nothing earlier claimed it.
                            if (validatePromotionTag.getFirst() && selectedProducts.get(k).isInPromo == false) {
                                if (!selectedPromotions.get(j).getName().equals("Happy Hour")){
                                    // Pairs k with the first later free product that carries any
                                    // valid tag; every path through this branch ends in a break,
                                    // so k pairs at most once.
                                    for (int i = k + 1; i < selectedProducts.size(); i++) {
                                        Pair<Boolean, String> validatePromotionTag2 = containsTag(selectedProducts.get(i), validTags);
                                        if (validatePromotionTag2.getFirst() && !selectedProducts.get(i).isInPromo) {
                                            // Si el 2x1 es por retiro y el carrito no es por retiro, la promoción no aplica.
                                            if (selectedPromotions.get(j).getDispatch().equals("pickup") && !isPickUp) {
                                                // Leaves k unpaired for this promotion; it stays
                                                // free, so a later promotion can still claim it.
                                                break;
                                            } else if(selectedPromotions.get(j).getDispatch().equals("pickup") && isPickUp){
                                                // isPromoPickup records that both products were
                                                // paired under a pickup-only promotion; hasTwoForOne
                                                // reads it.
                                                selectedProducts.get(k).isPromoPickup = true;
                                                selectedProducts.get(i).isPromoPickup = true;
                                            }

                                            selectedProducts.get(k).isInPromo = true;
                                            selectedProducts.get(k).promo = selectedPromotions.get(j).getName();
                                            // Both products share the string form of k as their
                                            // identifier, which lets totalDiscountTwoForOne count
                                            // each pair once.
                                            selectedProducts.get(k).tagPromoIdentifier = "" + k;

                                            selectedProducts.get(i).isInPromo = true;
                                            selectedProducts.get(i).promo = selectedPromotions.get(j).getName();
                                            selectedProducts.get(i).tagPromoIdentifier = "" + k;

                                            // Both products of the pair take the higher of the two totals as promo price.
                                            if (selectedProducts.get(k).calculateMenuProductTotal()
                                                    > selectedProducts.get(i).calculateMenuProductTotal()) {
                                                // Example: totals of 12 and 9 give both products a
                                                // promoPrice of 12.
                                                selectedProducts.get(k).promoPrice = selectedProducts.get(k).calculateMenuProductTotal();
                                                selectedProducts.get(i).promoPrice = selectedProducts.get(k).calculateMenuProductTotal();
                                                break;
                                            } else {
                                                // Also taken on equal totals, where either product's
                                                // total gives the same price.
                                                selectedProducts.get(k).promoPrice = selectedProducts.get(i).calculateMenuProductTotal();
                                                selectedProducts.get(i).promoPrice = selectedProducts.get(i).calculateMenuProductTotal();
                                                break;
                                            }
                                        }
                                    }
                                } else {

                                    // Seeds the flags with product k's own tag before scanning
                                    // later products. A product k that fills no slot starts no group.
                                    if (!checkHappyHourTags(happyHourValidation, validatePromotionTag.getSecond(), selectedProducts.get(k))) {
                                        continue;
                                    }

                                    // countMatch holds the filled-slot count as of the last
                                    // accepted product. It starts at 0 even though k already
                                    // filled one slot, so the first later product that fills a
                                    // slot is always accepted.
                                    int countMatch = 0;

                                    ArrayList<Integer> validProductIndexes = new ArrayList<>();

                                    // Scans later free products. Each one that fills a still-empty
                                    // slot is recorded in scan order; a product whose slot is
                                    // already filled is passed over.
                                    for (int m = k + 1; m < selectedProducts.size(); m++) {
                                        Pair<Boolean, String> validatePromotionTag2 = containsTag(selectedProducts.get(m), validTags);

                                        if (validatePromotionTag2.getFirst() && !selectedProducts.get(m).isInPromo) {
                                            if (checkHappyHourTags(happyHourValidation, validatePromotionTag2.getSecond(),
                                                    selectedProducts.get(m))) {
                                                // checkHappyHourTags returns true only after turning
                                                // a false slot true, so the count rises by one each
                                                // time. Because k's slot is already set, the index
                                                // list holds exactly two entries once all three
                                                // slots are true.
                                                if (promoTagsMatchedCount(happyHourValidation) > countMatch) {
                                                    countMatch = promoTagsMatchedCount(happyHourValidation);
                                                    validProductIndexes.add(m);
                                                }
                                            }

                                            // All three happy hour tags matched: mark the group as in promo.
                                            if (happyHourValidation.get(0) && happyHourValidation.get(1)
                                                    && happyHourValidation.get(2)) {
                                                // Marks k and the two recorded products with k as
                                                // their shared identifier. If the scan ends before
                                                // all three slots fill, nothing is marked and k
                                                // stays free for later promotions.
                                                selectedProducts.get(k).isInPromo = true;
                                                selectedProducts.get(k).promo = selectedPromotions.get(j).getName();
                                                selectedProducts.get(k).tagPromoIdentifier = "" + k;

                                                selectedProducts.get(validProductIndexes.get(0)).isInPromo = true;
                                                selectedProducts.get(validProductIndexes.get(0)).promo =
                                                        selectedPromotions.get(j).getName();
                                                selectedProducts.get(validProductIndexes.get(0)).tagPromoIdentifier =
                                                        "" + k;

                                                selectedProducts.get(validProductIndexes.get(1)).isInPromo = true;
                                                selectedProducts.get(validProductIndexes.get(1)).promo = selectedPromotions
                                                        .get(j).getName();
                                                selectedProducts.get(validProductIndexes.get(1)).tagPromoIdentifier =
                                                        "" + k;

                                                // Sets half the total as promoPrice on every product
                                                // whose identifier equals the string form of k and
                                                // which carries one of the tags after the comma in
                                                // the parameters. parameters is always set here,
                                                // because only Happy Hour reaches this branch.
                                                // Example: a product with a total of 14 gets 7.
                                                for (int n = 0; n < selectedProducts.size(); n++) {
                                                    String[] temp = parameters[1].split("\\|");
                                                    ArrayList<String> validTags2 = new ArrayList<>(Arrays.asList(temp));
                                                    if (selectedProducts.get(n).tagPromoIdentifier.equals("" + k)
                                                            && containsTag(selectedProducts.get(n), validTags2).getFirst()) {
                                                        selectedProducts.get(n).promoPrice =
                                                                selectedProducts.get(n).calculateMenuProductTotal() / 2.0;
                                                    }
                                                }
                                                // Stops once the group is complete, so products
                                                // after m stay free for the next k.
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } // end for k
                    }
                }
            }
        }
    }

    /**
     * Passes the shop's pickup flag and the cart's products, promotions, day and hour to
     * applyPromo, which changes the cart's lists in place.
     */
    public void calculatePromotions(Shop shop, Session session) {
        applyPromo(shop.isPickUp(), session.getCart().getProducts(), session.getCart().getPromotions(), session.getCart().getDayOfWeek(), session.getCart().getHour());

    }

    /**
     * Fills at most one slot per call and returns true only if it turned a false slot true. Slot 0
     * takes pp_DRINK and slot 1 takes pp_HHE. Slot 2 takes pp_ING3, pp_ING4, pp_ING5 or pp_ING7,
     * or pp_CUSTOM when the product has enough ingredients. Any other tag, or a tag whose slot is
     * already set, returns false and changes nothing. menuProduct is read only for pp_CUSTOM.
     */
    public boolean checkHappyHourTags(ArrayList<Boolean> happyHourValidation, String promoTag, MenuProduct menuProduct) {
        boolean result = false;
        if (promoTag.equals("pp_DRINK") && !happyHourValidation.get(0)) {
            happyHourValidation.set(0, true);
            result = true;
        } else if (promoTag.equals("pp_HHE") && !happyHourValidation.get(1)) {
            happyHourValidation.set(1, true);
            result = true;
        } else if (promoTag.equals("pp_ING3") && !happyHourValidation.get(2)) {
            happyHourValidation.set(2, true);
            result = true;
        } else if (promoTag.equals("pp_ING4") && !happyHourValidation.get(2)) {
            happyHourValidation.set(2, true);
            result = true;
        } else if (promoTag.equals("pp_ING5") && !happyHourValidation.get(2)) {
            happyHourValidation.set(2, true);
            result = true;
        } else if (promoTag.equals("pp_ING7") && !happyHourValidation.get(2)) {
            happyHourValidation.set(2, true);
            result = true;
        } else if (promoTag.equals("pp_CUSTOM") && !happyHourValidation.get(2)) {
            // weightTotal counts selected details other than "Sin ingrediente" across
            // "Ingredientes" and both "Ingredientes mitad" options; weightTotal2 sums the weights
            // of the "Mitades" details.
            int weightTotal = 0;
            boolean isHalf = false;
            double weightTotal2 = 0;
            for (MenuProductOption menuProductOption : menuProduct.getOptions()) {
                if (menuProductOption.getName().equals("Ingredientes") && menuProductOption.getSelectedDetails() != null) {
                    for (MenuProductOptionDetail menuProductOptionDetail : menuProductOption.getSelectedDetails()) {
                        if (!menuProductOptionDetail.getName().equals("Sin ingrediente")) {
                            weightTotal++;
                        }
                    }
                }
                if (menuProductOption.getName().equals("Ingredientes mitad 1") && menuProductOption.getSelectedDetails() != null) {
                    for (MenuProductOptionDetail menuProductOptionDetail : menuProductOption.getSelectedDetails()) {
                        if (!menuProductOptionDetail.getName().equals("Sin ingrediente")) {
                            weightTotal++;
                        }
                    }
                    isHalf = true;
                }
                if (menuProductOption.getName().equals("Ingredientes mitad 2") && menuProductOption.getSelectedDetails() != null) {
                    for (MenuProductOptionDetail menuProductOptionDetail : menuProductOption.getSelectedDetails()) {
                        if (!menuProductOptionDetail.getName().equals("Sin ingrediente")) {
                            weightTotal++;
                        }
                    }
                    isHalf = true;
                }
                if (menuProductOption.getName().equals("Mitades") && menuProductOption.getSelectedDetails() != null) {
                    for (MenuProductOptionDetail menuProductOptionDetail : menuProductOption.getSelectedDetails()) {
                        if (menuProductOptionDetail != null && menuProductOptionDetail.getWeight() != null) {
                            weightTotal2 += menuProductOptionDetail.getWeight();
                        }
                    }
                }
            }
            // A product with either half option needs at least 5 counted ingredients and never
            // reaches the weight test. Otherwise 3 ingredients suffice, or "Mitades" weights
            // summing to at least 2.5. Example: a whole product with 2 ingredients and weights 1.5
            // and 1 passes, since 2.5 times 2 is 5.
            if (isHalf) {
                if (weightTotal >= 5) {
                    happyHourValidation.set(2, true);
                    result = true;
                }
            } else if (weightTotal >= 3) {
                happyHourValidation.set(2, true);
                result = true;
            } else if (weightTotal2 * 2 >= 5) {
                happyHourValidation.set(2, true);
                result = true;
            }
        }
        return result;
    }

    /**
     * Maps L, M, W, J, V, S and D to 2 through 8 in that order; any other string, including
     * lowercase or padded letters, gives 0.
     */
    public int dayMapped(String day) {
        if (day.equals("L")) {
            return 2;
        } else if (day.equals("M")) {
            return 3;
        } else if (day.equals("W")) {
            return 4;
        } else if (day.equals("J")) {
            return 5;
        } else if (day.equals("V")) {
            return 6;
        } else if (day.equals("S")) {
            return 7;
        } else if (day.equals("D")) {
            return 8;
        }
        return 0;
    }

    /**
     * True as soon as any product carries the Happy Hour promo name that applyPromo sets.
     */
    public boolean hasHappyHour(ArrayList<MenuProduct> selectedProducts) {
        for (MenuProduct menuProduct : selectedProducts) {
            if (menuProduct.promo.equals("Happy Hour")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A 2x1 product paired under a pickup-only promotion counts only when isPickUp is true; any
     * other 2x1 product counts whatever isPickUp is.
     */
    public boolean hasTwoForOne(boolean isPickUp, ArrayList<MenuProduct> selectedProducts) {
        for (MenuProduct menuProduct : selectedProducts) {
            if (menuProduct.promo.equals("2x1")) {
                if (isPickUp && menuProduct.isPromoPickup) {
                    return true;
                } else if (!menuProduct.isPromoPickup) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Because && binds tighter than ||, a product name containing "30% de descuento" returns true
     * whatever the shop or tags. Otherwise the shop name check and the "pps_esp_half" tag must
     * both hold.
     */
    @Deprecated
    public boolean isEspecialidadPorMitad(Shop shopItem, Session shopping, MenuProduct menuProduct) {
        return isPizzaPizza(shopItem) && menuProduct.getTags() != null && menuProduct.getTags().contains("pps_esp_half")
                || menuProduct.getName().contains("30% de descuento");
    }

    @Deprecated
    public boolean isPizzaPizza(Shop shopItem) {
        // Requires a space after PizzaPizza, so a name that ends right at "PizzaPizza" does not
        // match.
        return shopItem.getName().contains("PizzaPizza ");
    }

    /**
     * Any non-null, non-empty promotion list counts as a PizzaPizza cart.
     */
    public boolean isPizzaPizzaCart(ArrayList<PizzaPizzaPromotion> promotions) {
        return (promotions != null && promotions.size() > 0);
    }

    /**
     * Same rule as isEspecialidadPorMitad, applied to plain strings. The tags arrive as one
     * string, so "pps_esp_half" is found as a substring, even inside a longer tag.
     */
    public boolean isSpecialtyByHalf(String shopName, @NonNull String  menuProductName, @Nullable String menuProductTags) {
        return isPizzaPizza(shopName) && menuProductTags != null && menuProductTags
                .contains("pps_esp_half") || menuProductName.contains("30% de descuento");
    }

    /**
     * Sums the promoPrice that applyPromo set to half the total on Happy Hour products, which
     * gives the discount amount; zero prices are skipped.
     */
    public double totalDiscountHappyHour(ArrayList<MenuProduct> selectedProducts) {
        double total = 0;
        for (MenuProduct menuProduct : selectedProducts) {
            if (menuProduct.promo.equals("Happy Hour") && !menuProduct.promoPrice.equals(0) && !menuProduct.promoPrice
                    .equals(0.0)) {
                total += menuProduct.promoPrice;
            }
        }
        return total;
    }

    /**
     * Adds one product total per pair identifier. The first pass takes, from each pair with
     * unequal totals, the product whose promoPrice differs from its own total, which is the
     * cheaper one. The second pass counts pairs not yet counted, such as those with equal totals.
     * Example: a pair of 12 and 9 adds 9, and a pair of 8 and 8 adds 8.
     */
    public double totalDiscountTwoForOne(ArrayList<MenuProduct> selectedProducts) {
        ArrayList<String> existProductPromo = new ArrayList<>();
        double discount2x1 = 0;
        for (MenuProduct menuProduct : selectedProducts) {
            if (menuProduct.promo.equals("2x1") && !menuProduct.promoPrice.equals(menuProduct
                    .calculateMenuProductTotal())) {
                if (!existProductPromo.contains(menuProduct.tagPromoIdentifier)) {
                    existProductPromo.add(menuProduct.tagPromoIdentifier);
                    discount2x1 += menuProduct.calculateMenuProductTotal();
                }
            }
        }

        for (MenuProduct menuProduct : selectedProducts) {
            if (menuProduct.promo.equals("2x1")) {
                if (!existProductPromo.contains(menuProduct.tagPromoIdentifier)) {
                    existProductPromo.add(menuProduct.tagPromoIdentifier);
                    discount2x1 += menuProduct.calculateMenuProductTotal();
                }
            }
        }

        return discount2x1;
    }

    public boolean isPizzaPizza(@NonNull String  shopName) {
        return shopName.contains("PizzaPizza ");
    }
}
