// Stand-in for an obfuscated class that ApiFactory creates once at class init and discards (purpose unknown).
package oooo0000.oO00ooOo

class oO0ooO0o<T>
