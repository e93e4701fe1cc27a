package qa

// Package qa: ktor's pipelines (io.ktor.util.pipeline); f_2 is the context of the client's request pipeline
typealias f_2 = io.ktor.util.pipeline.PipelineContext<Any, io.ktor.client.request.HttpRequestBuilder>
