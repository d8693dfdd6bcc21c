package com.renretix.cart;

import static org.junit.Assert.assertEquals;

import com.renretix.cart.service.extension.CartRequestExtensionKt;
import com.renretix.cart.service.repository.models.AddItemToCartRequest;
import com.renretix.cart.service.repository.models.OptionGroupsRequest;
import com.renretix.cart.service.repository.models.Options;
import com.renretix.models.models.shopping.product.MenuProduct;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The rules the cart's requests rest on. */
public class CartRulesTest {

    private static MenuProductOptionDetail detail(long id, boolean selected, int quantity) {
        MenuProductOptionDetail detail = new MenuProductOptionDetail();
        detail.setId(id);
        detail.setSelected(selected);
        detail.setQuantitySelected(quantity);
        return detail;
    }

    private static MenuProductOption group(long id, MenuProductOptionDetail... details) {
        MenuProductOption group = new MenuProductOption();
        group.setId(id);
        group.setDetails(new ArrayList<>(Arrays.asList(details)));
        return group;
    }

    private static List<Integer> ids(OptionGroupsRequest group) {
        return group.getOptions().stream().map(Options::getId).collect(Collectors.toList());
    }

    /** What the product detail's Add sends: a picked option once, a counted one as often as counted, no empty group. */
    @Test
    public void theAddRequestCarriesThePickedOptionsAndTheNotes() {
        MenuProduct product = new MenuProduct();
        product.setId(70001L);
        product.setCount(2);
        product.setNotes("Bien cocida");
        product.setSubstitutionNote("Otra marca");
        product.setOptions(new ArrayList<>(Arrays.asList(
                group(801, detail(8011, false, 0), detail(8012, true, 0)),
                group(802, detail(8021, false, 0)),
                group(803, detail(8031, false, 3)))));

        AddItemToCartRequest request = CartRequestExtensionKt.convertToAddItemRequest(product);

        assertEquals(70001, request.getProductId());
        assertEquals(2, request.getQuantity());
        assertEquals(2, request.getOptionGroups().size());
        assertEquals(801, request.getOptionGroups().get(0).getId());
        assertEquals(Arrays.asList(8012), ids(request.getOptionGroups().get(0)));
        assertEquals(803, request.getOptionGroups().get(1).getId());
        assertEquals(Arrays.asList(8031, 8031, 8031), ids(request.getOptionGroups().get(1)));
        assertEquals("Bien cocida, Otra marca", request.getNotes());
    }
}
