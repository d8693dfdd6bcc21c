package com.google.android.gms.analytics.ecommerce;

/**
 * Stand-in for Google Analytics' ecommerce Product (play-services-analytics, not served here).
 * The quick offers list only names it as a type argument, so it has no members.
 */
public class Product {
}
