/*
 * Stand-in for the ad network's request (outside code that no registry serves): it carries
 * nothing, since the stand-in AdView fetches no ad.
 */
package com.google.ads;

public class AdRequest {
}
