// Stand-in for com.google.android.gms.location.LocationResult (Google Play services location): the
// fixes of one delivery, oldest first.
package com.google.android.gms.location

import android.location.Location

class LocationResult(val locations: List<Location>)
