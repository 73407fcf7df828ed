// Stand-in for Firebase's Kotlin entry point `Firebase` (com.google.firebase.ktx); the product
// extensions such as `Firebase.dynamicLinks` hang on it.
package com.google.firebase.ktx

object Firebase
