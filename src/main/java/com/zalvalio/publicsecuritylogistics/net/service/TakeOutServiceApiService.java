/*
 * Declares the takeout HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and each call returns an RxJava Observable that sends nothing until it is
 * subscribed. Every method takes the full request address through @Url, which Retrofit resolves
 * against its base URL, so an absolute address replaces the base. Each method also takes the raw
 * Authorization header value, which is sent exactly as given. Parameters travel either as a query
 * map appended to the URL or as a RequestBody the caller has prepared, and the reply is decoded
 * into a BaseResponse wrapping the bean named in the return type.
 */
package com.zalvalio.publicsecuritylogistics.net.service;

import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Methods that share a base name and differ only by a numeric suffix have identical signatures, so
 * which server route they reach depends only on the url argument the caller passes.
 */
public interface TakeOutServiceApiService {
    /**
     * Each map entry becomes a URL query parameter. Retrofit rejects a null key or value in the
     * map with an IllegalArgumentException, and it leaves out the Authorization header when token
     * is null.
     */
    @GET
    Observable<BaseResponse<TakeOutBean>> getGoodList(@Url String url,
                                                      @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same request shape as getGoodList, and the reply is also read as TakeOutBean.
     */
    @GET
    Observable<BaseResponse<TakeOutBean>> getGoodList1(@Url String url,
                                                       @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same shape again. An empty map sends the url with no query string added.
     */
    @GET
    Observable<BaseResponse<TakeOutBean>> getGoodList2(@Url String url,
                                                       @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /*获取外卖商品详情*/
    @GET
    Observable<BaseResponse<TakeOutBean>> getGoodDetail(@Url String url,
                                                        @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Details are fetched with GET, so every lookup key must fit into the String-to-String query
     * map.
     */
    @GET
    Observable<BaseResponse<TakeOutBean>> getGoodDetail1(@Url String url,
                                                         @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /*添加购物车*/
    @POST
    Observable<BaseResponse<Object>> addCart(@Url String url,
                                             @Header("Authorization") String token, @Body RequestBody body);

    /**
     * The body is sent untouched, and its content type comes from the RequestBody the caller
     * builds, not from this interface.
     */
    @POST
    Observable<BaseResponse<Object>> addCart1(@Url String url,
                                              @Header("Authorization") String token, @Body RequestBody body);

    /**
     * Same as addCart. The payload type is Object, so no bean shape is imposed on the reply data.
     */
    @POST
    Observable<BaseResponse<Object>> addCart2(@Url String url,
                                              @Header("Authorization") String token, @Body RequestBody body);

    /*获取购物车*/
    @GET
    Observable<BaseResponse<CartBean>> getCartList(@Url String url,
                                                   @Header("Authorization") String token);

    /**
     * There is no query map or body here, so the cart is picked only through url and the
     * Authorization header.
     */
    @GET
    Observable<BaseResponse<CartBean>> getCartList1(@Url String url,
                                                    @Header("Authorization") String token);

    /**
     * Same as getCartList, decoded as CartBean.
     */
    @GET
    Observable<BaseResponse<CartBean>> getCartList2(@Url String url,
                                                    @Header("Authorization") String token);

    /*删除购物车商品*/
    @POST
    Observable<BaseResponse<Object>> deleteCart(@Url String url,
                                                @Header("Authorization") String token, @Body RequestBody body);

    /**
     * Deletion is a POST with a body the caller builds, unlike deleteCarts, which sends its
     * selection as query parameters.
     */
    @POST
    Observable<BaseResponse<Object>> deleteCart1(@Url String url,
                                                 @Header("Authorization") String token, @Body RequestBody body);

    /**
     * Same as deleteCart.
     */
    @POST
    Observable<BaseResponse<Object>> deleteCart2(@Url String url,
                                                 @Header("Authorization") String token, @Body RequestBody body);

    /*更新商品数量*/
    @GET
    Observable<BaseResponse<Object>> updateCartNum(@Url String url,
                                                   @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * The quantity change goes out as query parameters on a GET, not in a body.
     */
    @GET
    Observable<BaseResponse<Object>> updateCartNum1(@Url String url,
                                                    @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same as updateCartNum.
     */
    @GET
    Observable<BaseResponse<Object>> updateCartNum2(@Url String url,
                                                    @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /*外卖订单列表*/
    @GET
    Observable<BaseResponse<TakeOutOrderbean>> getOrderList(@Url String url,
                                                            @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same as getOrderList, decoded as TakeOutOrderbean. Any paging or filter values must be put
     * into the query map.
     */
    @GET
    Observable<BaseResponse<TakeOutOrderbean>> getOrderList1(@Url String url,
                                                             @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /*取消订单*/
    @GET
    Observable<BaseResponse<Object>> onCancel(@Url String url,
                                              @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Cancellation is a GET with query parameters, not a POST.
     */
    @GET
    Observable<BaseResponse<Object>> onCancel1(@Url String url,
                                               @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /*立即购买*/
    @GET
    Observable<BaseResponse<TakeOutResultBean>> directOrders(@Url String url,
                                                             @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Returns TakeOutResultBean, the same type as saveCart, so callers of either can handle the
     * result the same way.
     */
    @GET
    Observable<BaseResponse<TakeOutResultBean>> directOrders1(@Url String url,
                                                              @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same as directOrders.
     */
    @GET
    Observable<BaseResponse<TakeOutResultBean>> directOrders2(@Url String url,
                                                              @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /*批量删除购物车*/
    @GET
    Observable<BaseResponse<Object>> deleteCarts(@Url String url,
                                                 @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Unlike deleteCart, the selection goes in the query map. The map holds one String per key, so
     * a list of ids must be flattened into string values.
     */
    @GET
    Observable<BaseResponse<Object>> deleteCarts1(@Url String url,
                                                  @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same as deleteCarts.
     */
    @GET
    Observable<BaseResponse<Object>> deleteCarts2(@Url String url,
                                                  @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /*评价*/
    @POST
    Observable<BaseResponse<Object>> sendComment(@Url String url,
                                                 @Header("Authorization") String token,
                                                 @Body RequestBody body);

    @POST
    Observable<BaseResponse<TakeOutResultBean>> saveCart(@Url String url,
                                                         @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same as saveCart.
     */
    @POST
    Observable<BaseResponse<TakeOutResultBean>> saveCart1(@Url String url,
                                                          @Header("Authorization") String token, @QueryMap Map<String, String> map);

    /**
     * Same as saveCart.
     */
    @POST
    Observable<BaseResponse<TakeOutResultBean>> saveCart2(@Url String url,
                                                          @Header("Authorization") String token, @QueryMap Map<String, String> map);


}
