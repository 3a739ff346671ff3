/*
 * A value class fixed at construction. price is a double, so a value like 0.1 is stored
 * approximately, and image is only a string that is never loaded here.
 */
package com.zaldetor.myapplication11;

/**
 * One product: name, price and image address.
 */
public class ProductItem {

    private String name;
    private double price;
    private String image;

    public ProductItem(String name, double price, String image) {
        this.name = name;
        this.price = price;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }
}
