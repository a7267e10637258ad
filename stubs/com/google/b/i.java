package com.google.b;

/**
 * Stand-in for the old protobuf runtime: the full extension registry a descriptor assigner may
 * return.
 */
public class i extends j {
}
