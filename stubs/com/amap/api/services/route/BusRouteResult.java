/*
 * Stand-in for the maps SDK's BusRouteResult. Only the drive search is asked for, so none is ever made here.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
