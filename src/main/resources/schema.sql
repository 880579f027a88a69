-- The metastore: one row per entity, keyed by its realm and its id.
CREATE TABLE IF NOT EXISTS entities (
    realm_id TEXT NOT NULL,
    id BIGINT NOT NULL,
    PRIMARY KEY (realm_id, id)
);
