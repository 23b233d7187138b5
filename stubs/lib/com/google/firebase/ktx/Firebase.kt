// Stand-in for Firebase KTX (com.google.firebase.ktx.Firebase): the receiver of the Kotlin
// accessors such as Firebase.crashlytics.
package com.google.firebase.ktx

object Firebase
