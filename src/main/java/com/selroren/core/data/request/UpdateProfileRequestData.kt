/*
 * Immutable profile update request; as a plain class it lacks data-class equals, copy and
 * toString.
 */
package com.selroren.core.data.request

class UpdateProfileRequestData( // Profil güncelleme request sınıfı
    val firstName: String,
    val lastName: String,
    val uid: String,
    val phoneNumber: String,
    val birthDate: String,
    val gender: String,
)
