package com.syteto.data.model;

/**
 * The body of an answer that carries no item of its own (a view count update).
 */
public class BaseModel {
}
