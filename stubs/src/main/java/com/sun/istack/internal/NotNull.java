// Stand-in for a JDK annotation.
package com.sun.istack.internal;
public @interface NotNull {}
