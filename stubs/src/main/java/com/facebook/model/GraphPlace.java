// Stand-in for the Facebook SDK: a place of the Graph.
package com.facebook.model;

public interface GraphPlace extends GraphObject {
}
