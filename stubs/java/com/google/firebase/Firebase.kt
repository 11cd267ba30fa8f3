// Stand-in for Firebase's `com.google.firebase.Firebase` entry object (firebase-common), which the
// registry does not serve: the extensions in analytics/ hang off it.
package com.google.firebase

object Firebase
