/*
 * Empty model class with no fields or methods.
 */
package com.melvator.hondadealer.models;

public class BackPressModel {
}
