// Stand-in for the Facebook SDK: an object of the Graph.
package com.facebook.model;

public interface GraphObject {
}
