exports.id = 'ti.stripe';
