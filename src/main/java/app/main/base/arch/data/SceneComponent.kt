package app.main.base.arch.data

/** The data a scenes view model is built on; its factory passes it in. */
interface SceneComponent
