// Stand-in for Realm Java (io.realm.RealmModel): marker interface of model classes (RealmObject
// implements it).
package io.realm

interface RealmModel
