/*
 * Wraps the newly saved order under newOrder, from which only its orderCode can be read.
 */
package com.zalvalio.publicsecuritylogistics.entiy;

public class DrinkSaveOrderBean {
    private Order newOrder;

    public Order getNewOrder() {
        return newOrder;
    }

    public class Order {
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }
    }
}
