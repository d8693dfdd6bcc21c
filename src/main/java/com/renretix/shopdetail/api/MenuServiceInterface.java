/*
 * Declares a Retrofit GET call that fetches one page of a menu's sections as an RxJava Observable.
 * The menu id fills the URL path, and the partner, offset, page size, product limit and branding
 * filters go into the query string.
 */
package com.renretix.shopdetail.api;

import com.renretix.models.results.GetMenuSectionsServiceResult;
import com.renretix.services.core.ServiceInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@ServiceInfo(name = "MenuServiceClient")
public interface MenuServiceInterface {
  @GET("catalogues/{menuId}/sections?")
  Observable<GetMenuSectionsServiceResult> getMenuSectionsPaginated(@Path("menuId") Long menuId,
      @Query("partnerId") Long partnerId,
      @Query("offset") int offset,
      @Query("max") int max,
      @Query("maxProducts") int maxProducts,
      @Query("branded") Boolean branded,
      @Query("excludeProducts") boolean excludeProducts);
}
