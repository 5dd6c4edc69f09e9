package app.ads.network

class PlaceholderMarker
