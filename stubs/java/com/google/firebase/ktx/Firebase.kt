// Stand-in for the older `com.google.firebase.ktx.Firebase` entry object (firebase-common-ktx).
package com.google.firebase.ktx

object Firebase
