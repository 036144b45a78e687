// Stand-in for com.google.android.gms.location.LocationAvailability (Google Play services location).
package com.google.android.gms.location

class LocationAvailability(val isLocationAvailable: Boolean)
