package com.ixvolor.pcs.data.models;

/**
 * Answer of the delete endpoints that return no model (posts, shift weathers, attachment files).
 * Only its arrival matters; none of its content is read.
 */
public class Status {
}
